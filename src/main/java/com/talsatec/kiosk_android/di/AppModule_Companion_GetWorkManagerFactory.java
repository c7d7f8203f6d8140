/*
 * Supplies a WorkManager built by the companion of AppModule from the Application. The Application
 * provider is read on each get(), and the static getWorkManager turns a null result into a
 * NullPointerException, so injected WorkManager values are non-null.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetWorkManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    return getWorkManager(applicationProvider.get());
  }

  public static AppModule_Companion_GetWorkManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetWorkManagerFactory(applicationProvider);
  }

  /**
   * Static form lets a caller that already holds an Application skip the provider.
   */
  public static WorkManager getWorkManager(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getWorkManager(application));
  }
}
