/*
 * Dagger factory for FakeConcussionFormStore, whose only dependency is the Application. get()
 * reads the application from its provider on each call and passes it to newInstance, which
 * constructs a new store every time.
 */
package com.talsatec.kiosk_android.concussion.data.network;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FakeConcussionFormStore_Factory implements Factory<FakeConcussionFormStore> {
  private final Provider<Application> applicationProvider;

  public FakeConcussionFormStore_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FakeConcussionFormStore get() {
    return newInstance(applicationProvider.get());
  }

  // Only wraps the provider; no store is created until get() is called.
  public static FakeConcussionFormStore_Factory create(Provider<Application> applicationProvider) {
    return new FakeConcussionFormStore_Factory(applicationProvider);
  }

  public static FakeConcussionFormStore newInstance(Application application) {
    return new FakeConcussionFormStore(application);
  }
}
