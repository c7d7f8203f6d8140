/*
 * Builds a CountryHelper from the Application and a Gson instance. get resolves the application
 * provider first and the Gson provider second, then passes both to
 * AppModule.Companion.getCountryHelper. Nothing is cached here, so each get call asks the module
 * method for a helper again.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.google.gson.Gson;
import com.talsatec.views.templateui.CountryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetCountryHelperFactory implements Factory<CountryHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_Companion_GetCountryHelperFactory(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryHelper get() {
    return getCountryHelper(applicationProvider.get(), gsonProvider.get());
  }

  public static AppModule_Companion_GetCountryHelperFactory create(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AppModule_Companion_GetCountryHelperFactory(applicationProvider, gsonProvider);
  }

  /**
   * Can be called directly with instances. A null from the module method raises a
   * NullPointerException rather than being returned.
   */
  public static CountryHelper getCountryHelper(Application application, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getCountryHelper(application, gson));
  }
}
