/*
 * Produces an ApiProvider of TalsaTecAPI keyed by String for injection. The chain runs from the
 * UnauthorizedUserApiCreator provider, through
 * NetworkModule.INSTANCE.getUnauthenticatedUserApiProvider, to a null check, so the creator must
 * be resolvable before this binding can be served.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ApiProvider keyed by String for TalsaTecAPI, built from the
 * UnauthorizedUserApiCreator. The generic type must match the injection sites exactly or the graph
 * won't resolve.
 */
public final class NetworkModule_GetUnauthenticatedUserApiProviderFactory implements Factory<ApiProvider<TalsaTecAPI, String>> {
  /**
   * The only input; this factory holds no module instance because NetworkModule is reached through
   * its static INSTANCE.
   */
  private final Provider<UnauthorizedUserApiCreator> unauthorizedUserApiCreatorProvider;

  public NetworkModule_GetUnauthenticatedUserApiProviderFactory(
      Provider<UnauthorizedUserApiCreator> unauthorizedUserApiCreatorProvider) {
    this.unauthorizedUserApiCreatorProvider = unauthorizedUserApiCreatorProvider;
  }

  @Override
  public ApiProvider<TalsaTecAPI, String> get() {
    // Each call obtains a creator from the provider and asks the module again for an ApiProvider
    // built from it.
    return getUnauthenticatedUserApiProvider(unauthorizedUserApiCreatorProvider.get());
  }

  public static NetworkModule_GetUnauthenticatedUserApiProviderFactory create(
      Provider<UnauthorizedUserApiCreator> unauthorizedUserApiCreatorProvider) {
    return new NetworkModule_GetUnauthenticatedUserApiProviderFactory(unauthorizedUserApiCreatorProvider);
  }

  public static ApiProvider<TalsaTecAPI, String> getUnauthenticatedUserApiProvider(
      UnauthorizedUserApiCreator unauthorizedUserApiCreator) {
    // A null ApiProvider returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getUnauthenticatedUserApiProvider(unauthorizedUserApiCreator));
  }
}
