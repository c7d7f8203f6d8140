/*
 * Builds GetTsoPlayerIdUseCase objects from a coroutine dispatcher, a GetTsoIdentityUseCase and an
 * IDevReviewsAnalytics instance, each from its own provider. The providers are stored in final
 * fields. The get method resolves them in that order and passes them to newInstance, which calls
 * the use case constructor. Of the factories here that take the identity use case, only this one
 * also takes an analytics dependency.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.analytics.dev_reviews.IDevReviewsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTsoPlayerIdUseCase_Factory implements Factory<GetTsoPlayerIdUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider;

  private final Provider<IDevReviewsAnalytics> devReviewsAnalyticsProvider;

  public GetTsoPlayerIdUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider,
      Provider<IDevReviewsAnalytics> devReviewsAnalyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getTsoIdentityUseCaseProvider = getTsoIdentityUseCaseProvider;
    this.devReviewsAnalyticsProvider = devReviewsAnalyticsProvider;
  }

  @Override
  public GetTsoPlayerIdUseCase get() {
    // Every call builds a fresh use case. If a provider throws, construction stops before the use
    // case exists.
    return newInstance(dispatcherProvider.get(), getTsoIdentityUseCaseProvider.get(), devReviewsAnalyticsProvider.get());
  }

  public static GetTsoPlayerIdUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider,
      Provider<IDevReviewsAnalytics> devReviewsAnalyticsProvider) {
    return new GetTsoPlayerIdUseCase_Factory(dispatcherProvider, getTsoIdentityUseCaseProvider, devReviewsAnalyticsProvider);
  }

  public static GetTsoPlayerIdUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTsoIdentityUseCase getTsoIdentityUseCase, IDevReviewsAnalytics devReviewsAnalytics) {
    return new GetTsoPlayerIdUseCase(dispatcher, getTsoIdentityUseCase, devReviewsAnalytics);
  }
}
