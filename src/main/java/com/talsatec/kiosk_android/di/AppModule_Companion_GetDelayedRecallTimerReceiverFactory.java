/*
 * Supplies a DelayedRecallTimerReceiver by passing the Application from its provider to
 * AppModule.Companion.getDelayedRecallTimerReceiver. The factory holds only that provider and
 * caches nothing, so each get call returns whatever the module method produces at that moment.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetDelayedRecallTimerReceiverFactory implements Factory<DelayedRecallTimerReceiver> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetDelayedRecallTimerReceiverFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedRecallTimerReceiver get() {
    return getDelayedRecallTimerReceiver(applicationProvider.get());
  }

  public static AppModule_Companion_GetDelayedRecallTimerReceiverFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetDelayedRecallTimerReceiverFactory(applicationProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * the receiver binding is never null.
   */
  public static DelayedRecallTimerReceiver getDelayedRecallTimerReceiver(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getDelayedRecallTimerReceiver(application));
  }
}
