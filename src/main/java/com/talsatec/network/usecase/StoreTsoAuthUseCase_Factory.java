/*
 * Supplies StoreTsoAuthUseCase instances to Dagger from two providers, ITsoSharedPrefs and
 * ILoginAnalytics. get() resolves both per call, and newInstance() passes them, preferences first,
 * to the use case constructor. Unlike the login and logout factories, it takes no coroutine
 * dispatcher.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.analytics.login.ILoginAnalytics;
import com.talsatec.network.prefs.ITsoSharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreTsoAuthUseCase_Factory implements Factory<StoreTsoAuthUseCase> {
  private final Provider<ITsoSharedPrefs> tsoSharedPrefsProvider;

  private final Provider<ILoginAnalytics> loginAnalyticsProvider;

  public StoreTsoAuthUseCase_Factory(Provider<ITsoSharedPrefs> tsoSharedPrefsProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    this.tsoSharedPrefsProvider = tsoSharedPrefsProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public StoreTsoAuthUseCase get() {
    return newInstance(tsoSharedPrefsProvider.get(), loginAnalyticsProvider.get());
  }

  public static StoreTsoAuthUseCase_Factory create(Provider<ITsoSharedPrefs> tsoSharedPrefsProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    return new StoreTsoAuthUseCase_Factory(tsoSharedPrefsProvider, loginAnalyticsProvider);
  }

  /**
   * Static and provider-free, so code already holding both objects can construct the use case
   * directly.
   */
  public static StoreTsoAuthUseCase newInstance(ITsoSharedPrefs tsoSharedPrefs,
      ILoginAnalytics loginAnalytics) {
    return new StoreTsoAuthUseCase(tsoSharedPrefs, loginAnalytics);
  }
}
