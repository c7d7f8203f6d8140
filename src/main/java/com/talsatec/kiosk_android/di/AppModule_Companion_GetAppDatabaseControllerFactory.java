/*
 * Supplies an AppDatabaseController to Dagger. get takes the Application from its provider and
 * passes it to AppModule.Companion.getAppDatabaseController. create only wraps the provider, and
 * nothing is cached here, so every get call runs the module method again.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.data.common.AppDatabaseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetAppDatabaseControllerFactory implements Factory<AppDatabaseController> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetAppDatabaseControllerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabaseController get() {
    return getAppDatabaseController(applicationProvider.get());
  }

  public static AppModule_Companion_GetAppDatabaseControllerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetAppDatabaseControllerFactory(applicationProvider);
  }

  /**
   * Used by get and by direct callers alike. checkNotNullFromProvides turns a null from the module
   * method into a NullPointerException, so the binding is never null.
   */
  public static AppDatabaseController getAppDatabaseController(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAppDatabaseController(application));
  }
}
