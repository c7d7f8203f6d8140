/*
 * Supplies LoginSsoUseCase instances to Dagger. The constructor or the static create() stores five
 * providers, and each get() pulls one value from every provider and hands them to newInstance(),
 * which calls the use case constructor. The providers are read only inside get(), so building the
 * factory creates no dependency.
 */
package com.talsatec.network.usecase;

import com.google.gson.Gson;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.store.login.ILoginStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Same shape as the TalsaTec login factory but with no UserSessionController, so the SSO use
 * case is built from five dependencies.
 */
public final class LoginSsoUseCase_Factory implements Factory<LoginSsoUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILoginStore> loginStoreProvider;

  private final Provider<IAppResourceProvider> appResourceProvider;

  private final Provider<IUserManagerLogin> userManagerLoginProvider;

  public LoginSsoUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Gson> gsonProvider, Provider<ILoginStore> loginStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gsonProvider = gsonProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.appResourceProvider = appResourceProvider;
    this.userManagerLoginProvider = userManagerLoginProvider;
  }

  @Override
  public LoginSsoUseCase get() {
    // Java evaluates the arguments left to right, so the dispatcher is requested first and the
    // user manager last. If any provider throws, the later ones are not called and no use case is
    // built.
    return newInstance(dispatcherProvider.get(), gsonProvider.get(), loginStoreProvider.get(), appResourceProvider.get(), userManagerLoginProvider.get());
  }

  public static LoginSsoUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Gson> gsonProvider, Provider<ILoginStore> loginStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider) {
    return new LoginSsoUseCase_Factory(dispatcherProvider, gsonProvider, loginStoreProvider, appResourceProvider, userManagerLoginProvider);
  }

  /**
   * Takes already-built dependencies, so a caller holding the real objects can construct the use
   * case without wrapping them in providers. The parameter order must match the LoginSsoUseCase
   * constructor.
   */
  public static LoginSsoUseCase newInstance(CoroutineDispatcher dispatcher, Gson gson,
      ILoginStore loginStore, IAppResourceProvider appResourceProvider,
      IUserManagerLogin userManagerLogin) {
    return new LoginSsoUseCase(dispatcher, gson, loginStore, appResourceProvider, userManagerLogin);
  }
}
