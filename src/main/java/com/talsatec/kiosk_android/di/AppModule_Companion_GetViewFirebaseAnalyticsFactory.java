/*
 * Supplies an IViewFirebaseAnalytics through the companion of AppModule, which takes no inputs, so
 * the factory holds no state and one shared factory object serves every caller.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.views.login.utility.IViewFirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_GetViewFirebaseAnalyticsFactory implements Factory<IViewFirebaseAnalytics> {
  @Override
  public IViewFirebaseAnalytics get() {
    return getViewFirebaseAnalytics();
  }

  public static AppModule_Companion_GetViewFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IViewFirebaseAnalytics getViewFirebaseAnalytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getViewFirebaseAnalytics());
  }

  /**
   * Holder class defers building the single factory until create() first touches it, relying on
   * the JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_GetViewFirebaseAnalyticsFactory INSTANCE = new AppModule_Companion_GetViewFirebaseAnalyticsFactory();
  }
}
