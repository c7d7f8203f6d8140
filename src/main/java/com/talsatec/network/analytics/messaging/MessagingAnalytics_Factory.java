/*
 * Creates MessagingAnalytics objects for dependency injection by pairing a held IMixPanelAnalytics
 * Provider with a static newInstance that does the construction.
 */
package com.talsatec.network.analytics.messaging;

import com.talsatec.network.analytics.api.IMixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingAnalytics_Factory implements Factory<MessagingAnalytics> {
  private final Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider;

  public MessagingAnalytics_Factory(Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public MessagingAnalytics get() {
    // The provider is queried on every get(), so each call yields a new MessagingAnalytics built
    // around whatever analytics object the provider returns.
    return newInstance(mixPanelAnalyticsProvider.get());
  }

  public static MessagingAnalytics_Factory create(
      Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new MessagingAnalytics_Factory(mixPanelAnalyticsProvider);
  }

  public static MessagingAnalytics newInstance(IMixPanelAnalytics mixPanelAnalytics) {
    return new MessagingAnalytics(mixPanelAnalytics);
  }
}
