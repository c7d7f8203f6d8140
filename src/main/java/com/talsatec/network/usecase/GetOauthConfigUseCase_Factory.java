/*
 * Builds GetOauthConfigUseCase objects from four providers: a coroutine dispatcher, an
 * ILoginStore, an IAppResourceProvider and LocalNetworkFeatureFlags. The constructor or create
 * stores them in final fields. The get method resolves all four and passes them to newInstance,
 * which calls the use case constructor with the values in the same order.
 */
package com.talsatec.network.usecase;

import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.network.model.LocalNetworkFeatureFlags;
import com.talsatec.network.store.login.ILoginStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetOauthConfigUseCase_Factory implements Factory<GetOauthConfigUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ILoginStore> loginStoreProvider;

  /**
   * Despite its name, this field is a Provider that wraps an IAppResourceProvider, so calling get
   * on it yields the resource provider itself.
   */
  private final Provider<IAppResourceProvider> appResourceProvider;

  private final Provider<LocalNetworkFeatureFlags> localNetworkFeatureFlagsProvider;

  public GetOauthConfigUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ILoginStore> loginStoreProvider, Provider<IAppResourceProvider> appResourceProvider,
      Provider<LocalNetworkFeatureFlags> localNetworkFeatureFlagsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.appResourceProvider = appResourceProvider;
    this.localNetworkFeatureFlagsProvider = localNetworkFeatureFlagsProvider;
  }

  @Override
  public GetOauthConfigUseCase get() {
    // Arguments resolve left to right: dispatcher, login store, resource provider, then feature
    // flags. If one provider throws, the later ones are never asked and no use case is built.
    return newInstance(dispatcherProvider.get(), loginStoreProvider.get(), appResourceProvider.get(), localNetworkFeatureFlagsProvider.get());
  }

  public static GetOauthConfigUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ILoginStore> loginStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<LocalNetworkFeatureFlags> localNetworkFeatureFlagsProvider) {
    return new GetOauthConfigUseCase_Factory(dispatcherProvider, loginStoreProvider, appResourceProvider, localNetworkFeatureFlagsProvider);
  }

  /**
   * All four values are passed by position, so this parameter order must match the use case
   * constructor.
   */
  public static GetOauthConfigUseCase newInstance(CoroutineDispatcher dispatcher,
      ILoginStore loginStore, IAppResourceProvider appResourceProvider,
      LocalNetworkFeatureFlags localNetworkFeatureFlags) {
    return new GetOauthConfigUseCase(dispatcher, loginStore, appResourceProvider, localNetworkFeatureFlags);
  }
}
