/*
 * Builds MainViewModel objects for Dagger from a feature-flag manager and a session-lookup use
 * case. get() resolves both providers and passes the results to newInstance, which is the only
 * place the constructor is called. create just wraps the providers.
 */
package com.talsatec.kiosk_android.main.viewmodel;

import com.talsatec.network.featureflag.FeatureFlagManager;
import com.talsatec.network.usecase.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  public MainViewModel_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
  }

  /**
   * Fetches both dependencies again on every call and returns a new MainViewModel each time, with
   * no caching here.
   */
  @Override
  public MainViewModel get() {
    return newInstance(featureFlagManagerProvider.get(), getSessionUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider) {
    return new MainViewModel_Factory(featureFlagManagerProvider, getSessionUseCaseProvider);
  }

  /**
   * Argument order matches the MainViewModel constructor: feature flags first, then the session
   * use case.
   */
  public static MainViewModel newInstance(FeatureFlagManager featureFlagManager,
      GetSessionUseCase getSessionUseCase) {
    return new MainViewModel(featureFlagManager, getSessionUseCase);
  }
}
