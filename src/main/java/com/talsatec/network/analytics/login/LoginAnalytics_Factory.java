/*
 * Builds LoginAnalytics objects for dependency injection: get() pulls an IMixPanelAnalytics from
 * the held Provider and hands it to newInstance, which calls the constructor.
 */
package com.talsatec.network.analytics.login;

import com.talsatec.network.analytics.api.IMixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAnalytics_Factory implements Factory<LoginAnalytics> {
  private final Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider;

  public LoginAnalytics_Factory(Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public LoginAnalytics get() {
    // Each call resolves the provider afresh and constructs a new LoginAnalytics, since this
    // factory keeps no cached instance.
    return newInstance(mixPanelAnalyticsProvider.get());
  }

  public static LoginAnalytics_Factory create(Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new LoginAnalytics_Factory(mixPanelAnalyticsProvider);
  }

  public static LoginAnalytics newInstance(IMixPanelAnalytics mixPanelAnalytics) {
    return new LoginAnalytics(mixPanelAnalytics);
  }
}
