/*
 * Binds the IAuthorizationServiceProvider interface for injection: get() resolves the concrete
 * AuthorizationServiceProvider and passes it through
 * NetworkModule.INSTANCE.getAuthorizationServiceProvider, whose non-null result is returned as the
 * interface type.
 */
package com.talsatec.network.di;

import com.talsatec.network.service.AuthorizationServiceProvider;
import com.talsatec.network.service.IAuthorizationServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetAuthorizationServiceProviderFactory implements Factory<IAuthorizationServiceProvider> {
  /**
   * Holds a provider of the concrete class, not of the interface, which is what separates this
   * factory from the one that consumes IAuthorizationServiceProvider.
   */
  private final Provider<AuthorizationServiceProvider> authorizationServiceProvider;

  public NetworkModule_GetAuthorizationServiceProviderFactory(
      Provider<AuthorizationServiceProvider> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public IAuthorizationServiceProvider get() {
    return getAuthorizationServiceProvider(authorizationServiceProvider.get());
  }

  public static NetworkModule_GetAuthorizationServiceProviderFactory create(
      Provider<AuthorizationServiceProvider> authorizationServiceProvider) {
    return new NetworkModule_GetAuthorizationServiceProviderFactory(authorizationServiceProvider);
  }

  public static IAuthorizationServiceProvider getAuthorizationServiceProvider(
      AuthorizationServiceProvider authorizationServiceProvider) {
    // A null from the module method throws NullPointerException rather than being bound.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getAuthorizationServiceProvider(authorizationServiceProvider));
  }
}
