/*
 * Builds DevReviewsAnalytics objects around an IMixPanelAnalytics. get() resolves the stored
 * provider and hands the result to newInstance, which calls the constructor. create only wraps the
 * provider and defers resolution.
 */
package com.talsatec.network.analytics.dev_reviews;

import com.talsatec.network.analytics.api.IMixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevReviewsAnalytics_Factory implements Factory<DevReviewsAnalytics> {
  /**
   * Same dependency type as the calendar analytics factory, so both may receive one shared client
   * if the provider is scoped.
   */
  private final Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider;

  public DevReviewsAnalytics_Factory(Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public DevReviewsAnalytics get() {
    // A new DevReviewsAnalytics object is built on every call.
    return newInstance(mixPanelAnalyticsProvider.get());
  }

  public static DevReviewsAnalytics_Factory create(
      Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new DevReviewsAnalytics_Factory(mixPanelAnalyticsProvider);
  }

  public static DevReviewsAnalytics newInstance(IMixPanelAnalytics mixPanelAnalytics) {
    // Usable without providers when an analytics instance is already at hand.
    return new DevReviewsAnalytics(mixPanelAnalytics);
  }
}
