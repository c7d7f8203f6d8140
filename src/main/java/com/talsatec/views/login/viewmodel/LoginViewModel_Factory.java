/*
 * Builds LoginViewModel instances for Dagger. Eight providers, one per constructor argument, are
 * kept in fields. Each get call resolves all eight and passes them through newInstance to the
 * LoginViewModel constructor. create is a static shortcut to the constructor. newInstance lets a
 * caller that already holds the dependencies build the view model without providers. The argument
 * order must stay the same across the constructor, create, get and newInstance.
 */
package com.talsatec.views.login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.talsatec.network.analytics.login.ILoginAnalytics;
import com.talsatec.network.usecase.GetOauthConfigUseCase;
import com.talsatec.network.usecase.GetOauthTokenUseCase;
import com.talsatec.network.usecase.LoginTalsaTecUseCase;
import com.talsatec.network.usecase.LoginSsoUseCase;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.login.utility.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Providers are stored unresolved, so no dependency is created until get is called.
  private final Provider<StringResourcesUtil> stringResourcesUtilProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<LoginTalsaTecUseCase> loginTalsaTecUseCaseProvider;

  private final Provider<GetOauthConfigUseCase> getOauthConfigUseCaseProvider;

  private final Provider<GetOauthTokenUseCase> getOauthTokenUseCaseProvider;

  private final Provider<LoginSsoUseCase> loginSsoUseCaseProvider;

  // The SavedStateHandle comes through a provider like the other dependencies, so each get call
  // uses whatever handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoginAnalytics> loginAnalyticsProvider;

  // Only stores the providers; nothing is resolved or checked at construction.
  public LoginViewModel_Factory(Provider<StringResourcesUtil> stringResourcesUtilProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<LoginTalsaTecUseCase> loginTalsaTecUseCaseProvider,
      Provider<GetOauthConfigUseCase> getOauthConfigUseCaseProvider,
      Provider<GetOauthTokenUseCase> getOauthTokenUseCaseProvider,
      Provider<LoginSsoUseCase> loginSsoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    this.stringResourcesUtilProvider = stringResourcesUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginTalsaTecUseCaseProvider = loginTalsaTecUseCaseProvider;
    this.getOauthConfigUseCaseProvider = getOauthConfigUseCaseProvider;
    this.getOauthTokenUseCaseProvider = getOauthTokenUseCaseProvider;
    this.loginSsoUseCaseProvider = loginSsoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call resolves every provider in field order and builds a new LoginViewModel; no
    // instance is cached here, so two calls give two view models.
    return newInstance(stringResourcesUtilProvider.get(), analyticsProvider.get(), loginTalsaTecUseCaseProvider.get(), getOauthConfigUseCaseProvider.get(), getOauthTokenUseCaseProvider.get(), loginSsoUseCaseProvider.get(), savedStateHandleProvider.get(), loginAnalyticsProvider.get());
  }

  // Static equivalent of the constructor, taking the same eight providers in the same order.
  public static LoginViewModel_Factory create(
      Provider<StringResourcesUtil> stringResourcesUtilProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<LoginTalsaTecUseCase> loginTalsaTecUseCaseProvider,
      Provider<GetOauthConfigUseCase> getOauthConfigUseCaseProvider,
      Provider<GetOauthTokenUseCase> getOauthTokenUseCaseProvider,
      Provider<LoginSsoUseCase> loginSsoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoginAnalytics> loginAnalyticsProvider) {
    return new LoginViewModel_Factory(stringResourcesUtilProvider, analyticsProvider, loginTalsaTecUseCaseProvider, getOauthConfigUseCaseProvider, getOauthTokenUseCaseProvider, loginSsoUseCaseProvider, savedStateHandleProvider, loginAnalyticsProvider);
  }

  // Builds the view model directly from resolved dependencies, without providers; get delegates
  // here, so both paths construct it the same way.
  public static LoginViewModel newInstance(StringResourcesUtil stringResourcesUtil,
      AnalyticsManager analytics, LoginTalsaTecUseCase loginTalsaTecUseCase,
      GetOauthConfigUseCase getOauthConfigUseCase, GetOauthTokenUseCase getOauthTokenUseCase,
      LoginSsoUseCase loginSsoUseCase, SavedStateHandle savedStateHandle,
      ILoginAnalytics loginAnalytics) {
    return new LoginViewModel(stringResourcesUtil, analytics, loginTalsaTecUseCase, getOauthConfigUseCase, getOauthTokenUseCase, loginSsoUseCase, savedStateHandle, loginAnalytics);
  }
}
