/*
 * Supplies the AppAuth AuthorizationService to the injection graph by asking an
 * IAuthorizationServiceProvider for it through NetworkModule.INSTANCE. Unlike the ApiModule
 * factories, no module object is held, since the providing method is reached through the static
 * INSTANCE.
 */
package com.talsatec.network.di;

import com.talsatec.network.service.IAuthorizationServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class NetworkModule_GetAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final Provider<IAuthorizationServiceProvider> authorizationServiceProvider;

  public NetworkModule_GetAuthorizationServiceFactory(
      Provider<IAuthorizationServiceProvider> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AuthorizationService get() {
    // Each call resolves the provider first, then calls the module with what it returns.
    return getAuthorizationService(authorizationServiceProvider.get());
  }

  public static NetworkModule_GetAuthorizationServiceFactory create(
      Provider<IAuthorizationServiceProvider> authorizationServiceProvider) {
    return new NetworkModule_GetAuthorizationServiceFactory(authorizationServiceProvider);
  }

  public static AuthorizationService getAuthorizationService(
      IAuthorizationServiceProvider authorizationServiceProvider) {
    // A null service from the module method causes NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getAuthorizationService(authorizationServiceProvider));
  }
}
