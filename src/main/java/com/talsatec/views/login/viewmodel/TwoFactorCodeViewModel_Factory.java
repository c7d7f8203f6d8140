/*
 * Builds TwoFactorCodeViewModel instances for Dagger from two stored providers: the two-factor
 * code use case and the login analytics. get resolves both and passes them to newInstance, which
 * calls the constructor; create is a static alternative to the constructor.
 */
package com.talsatec.views.login.viewmodel;

import com.talsatec.network.analytics.login.ILoginAnalytics;
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TwoFactorCodeViewModel_Factory implements Factory<TwoFactorCodeViewModel> {
  private final Provider<LoginTwoFactorCodeUseCase> loginTwoFactorCodeUseCaseProvider;

  private final Provider<ILoginAnalytics> loginAnalyticsProvider;

  public TwoFactorCodeViewModel_Factory(
      Provider<LoginTwoFactorCodeUseCase> loginTwoFactorCodeUseCaseProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    this.loginTwoFactorCodeUseCaseProvider = loginTwoFactorCodeUseCaseProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public TwoFactorCodeViewModel get() {
    // Each call resolves both providers and returns a new view model; nothing is cached here.
    return newInstance(loginTwoFactorCodeUseCaseProvider.get(), loginAnalyticsProvider.get());
  }

  public static TwoFactorCodeViewModel_Factory create(
      Provider<LoginTwoFactorCodeUseCase> loginTwoFactorCodeUseCaseProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    return new TwoFactorCodeViewModel_Factory(loginTwoFactorCodeUseCaseProvider, loginAnalyticsProvider);
  }

  // Usable when the dependencies are already in hand; the argument order matches the
  // TwoFactorCodeViewModel constructor.
  public static TwoFactorCodeViewModel newInstance(
      LoginTwoFactorCodeUseCase loginTwoFactorCodeUseCase, ILoginAnalytics loginAnalytics) {
    return new TwoFactorCodeViewModel(loginTwoFactorCodeUseCase, loginAnalytics);
  }
}
