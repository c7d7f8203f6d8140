/*
 * Supplies a LegacyFormDatabaseController built by
 * AppModule.Companion.getLegacyFormDatabaseController from the Application. get() fetches the
 * Application and delegates to the static method, which callers that already hold an Application
 * can also call directly.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetLegacyFormDatabaseControllerFactory implements Factory<LegacyFormDatabaseController> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetLegacyFormDatabaseControllerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LegacyFormDatabaseController get() {
    return getLegacyFormDatabaseController(applicationProvider.get());
  }

  public static AppModule_Companion_GetLegacyFormDatabaseControllerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetLegacyFormDatabaseControllerFactory(applicationProvider);
  }

  public static LegacyFormDatabaseController getLegacyFormDatabaseController(
      Application application) {
    // A null from the module method becomes a NullPointerException here. Nothing is cached, so
    // each call returns whatever the module method yields that time.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getLegacyFormDatabaseController(application));
  }
}
