/*
 * Supplies the Gson instance by calling AppModule.Companion.getGson with the Application, which is
 * read from its provider only when get() is called.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetGsonFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gson get() {
    return getGson(applicationProvider.get());
  }

  public static AppModule_Companion_GetGsonFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetGsonFactory(applicationProvider);
  }

  public static Gson getGson(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null Gson.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getGson(application));
  }
}
