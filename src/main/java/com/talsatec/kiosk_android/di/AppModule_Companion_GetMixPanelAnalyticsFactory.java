/*
 * Supplies the IMixPanelAnalytics implementation by passing a Context, taken from its provider at
 * get() time, to AppModule.Companion.getMixPanelAnalytics.
 */
package com.talsatec.kiosk_android.di;

import android.content.Context;

import com.talsatec.network.analytics.api.IMixPanelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetMixPanelAnalyticsFactory implements Factory<IMixPanelAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_GetMixPanelAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IMixPanelAnalytics get() {
    return getMixPanelAnalytics(contextProvider.get());
  }

  public static AppModule_Companion_GetMixPanelAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_GetMixPanelAnalyticsFactory(contextProvider);
  }

  public static IMixPanelAnalytics getMixPanelAnalytics(Context context) {
    // Unlike the Application-based factories beside it, this one asks for a plain Context. A null
    // return from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getMixPanelAnalytics(context));
  }
}
