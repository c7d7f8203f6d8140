/*
 * Supplies a UserSessionController by asking the companion of AppModule to build one from the
 * Application. get() pulls the Application from its provider on every call and passes it to the
 * static getUserSessionController, so each injection sees whatever Application the graph currently
 * binds.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.data.common.login.UserSessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetUserSessionControllerFactory implements Factory<UserSessionController> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetUserSessionControllerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserSessionController get() {
    return getUserSessionController(applicationProvider.get());
  }

  public static AppModule_Companion_GetUserSessionControllerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetUserSessionControllerFactory(applicationProvider);
  }

  public static UserSessionController getUserSessionController(Application application) {
    // A null from the module method raises a NullPointerException here, so a null value is never
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getUserSessionController(application));
  }
}
