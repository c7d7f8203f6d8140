/*
 * Builds GetOauthTokenUseCase objects from a provider of IAuthorizationServiceProvider and a
 * provider of IAppResourceProvider. The constructor or create stores both. The get method resolves
 * them in that order and passes them to newInstance, so each call produces a new use case.
 */
package com.talsatec.network.usecase;

import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.network.service.IAuthorizationServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOauthTokenUseCase_Factory implements Factory<GetOauthTokenUseCase> {
  /**
   * Both fields are Provider wrappers around types that are themselves providers. One get call
   * here yields the IAuthorizationServiceProvider or IAppResourceProvider object, not what those
   * objects supply.
   */
  private final Provider<IAuthorizationServiceProvider> authorizationServiceProvider;

  private final Provider<IAppResourceProvider> appResourceProvider;

  public GetOauthTokenUseCase_Factory(
      Provider<IAuthorizationServiceProvider> authorizationServiceProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.appResourceProvider = appResourceProvider;
  }

  @Override
  public GetOauthTokenUseCase get() {
    return newInstance(authorizationServiceProvider.get(), appResourceProvider.get());
  }

  public static GetOauthTokenUseCase_Factory create(
      Provider<IAuthorizationServiceProvider> authorizationServiceProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    return new GetOauthTokenUseCase_Factory(authorizationServiceProvider, appResourceProvider);
  }

  public static GetOauthTokenUseCase newInstance(
      IAuthorizationServiceProvider authorizationServiceProvider,
      IAppResourceProvider appResourceProvider) {
    return new GetOauthTokenUseCase(authorizationServiceProvider, appResourceProvider);
  }
}
