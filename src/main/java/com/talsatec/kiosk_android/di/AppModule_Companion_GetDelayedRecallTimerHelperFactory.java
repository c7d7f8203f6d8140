/*
 * Supplies a DelayedRecallTimerHelper built by AppModule.Companion.getDelayedRecallTimerHelper
 * from the Application, which get pulls from its provider on every call. The factory stores only
 * that provider, so repeated get calls rebuild through the module method and null-check each
 * result.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetDelayedRecallTimerHelperFactory implements Factory<DelayedRecallTimerHelper> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetDelayedRecallTimerHelperFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedRecallTimerHelper get() {
    return getDelayedRecallTimerHelper(applicationProvider.get());
  }

  public static AppModule_Companion_GetDelayedRecallTimerHelperFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetDelayedRecallTimerHelperFactory(applicationProvider);
  }

  /**
   * Static entry point for callers that already hold the Application. It applies the same null
   * check as get, throwing a NullPointerException on a null module result.
   */
  public static DelayedRecallTimerHelper getDelayedRecallTimerHelper(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getDelayedRecallTimerHelper(application));
  }
}
