/*
 * Supplies a FormResultsHelper by taking the Application from its provider and handing it to
 * AppModule.Companion.getFormResultsHelper, which must not return null.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.kiosk_android.concussion.FormResultsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetFormResultsHelperFactory implements Factory<FormResultsHelper> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetFormResultsHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FormResultsHelper get() {
    // The Application is read from its provider on every call, and the module method runs again
    // each time, so this factory keeps no instance of its own.
    return getFormResultsHelper(applicationProvider.get());
  }

  public static AppModule_Companion_GetFormResultsHelperFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetFormResultsHelperFactory(applicationProvider);
  }

  public static FormResultsHelper getFormResultsHelper(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getFormResultsHelper(application));
  }
}
