/*
 * Builds CalendarAnalytics objects. get() resolves an IMixPanelAnalytics from the stored provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider without
 * resolving it.
 */
package com.talsatec.network.analytics.calendar;

import com.talsatec.network.analytics.api.IMixPanelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarAnalytics_Factory implements Factory<CalendarAnalytics> {
  /**
   * The only dependency, resolved again on each get() call.
   */
  private final Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider;

  public CalendarAnalytics_Factory(Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  @Override
  public CalendarAnalytics get() {
    // Returns a new CalendarAnalytics each time; sharing of the analytics client depends on its
    // provider.
    return newInstance(mixPanelAnalyticsProvider.get());
  }

  public static CalendarAnalytics_Factory create(
      Provider<IMixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new CalendarAnalytics_Factory(mixPanelAnalyticsProvider);
  }

  public static CalendarAnalytics newInstance(IMixPanelAnalytics mixPanelAnalytics) {
    // Direct construction from an existing IMixPanelAnalytics.
    return new CalendarAnalytics(mixPanelAnalytics);
  }
}
