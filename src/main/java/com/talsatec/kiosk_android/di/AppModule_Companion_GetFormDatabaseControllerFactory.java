/*
 * Supplies the FormDatabaseController by handing the Application from its provider to
 * AppModule.Companion.getFormDatabaseController. The factory keeps only that provider, so each get
 * repeats the module call and null-checks what it returns.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.feature.forms.data.db.FormDatabaseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetFormDatabaseControllerFactory implements Factory<FormDatabaseController> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetFormDatabaseControllerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FormDatabaseController get() {
    return getFormDatabaseController(applicationProvider.get());
  }

  public static AppModule_Companion_GetFormDatabaseControllerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetFormDatabaseControllerFactory(applicationProvider);
  }

  /**
   * Shares its null check with get: a module method that returns null causes a
   * NullPointerException here instead of a null controller.
   */
  public static FormDatabaseController getFormDatabaseController(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getFormDatabaseController(application));
  }
}
