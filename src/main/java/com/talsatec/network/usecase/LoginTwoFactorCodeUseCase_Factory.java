/*
 * Supplies LoginTwoFactorCodeUseCase instances to Dagger. Unlike the two login factories, it draws
 * on an IUnauthorizedUserStore instead of an ILoginStore, alongside the dispatcher, Gson, resource
 * provider, user manager and session controller. The constructor and the static create() store the
 * six providers, get() resolves each one per call, and newInstance() passes the resolved values to
 * the use case constructor in the same order.
 */
package com.talsatec.network.usecase;

import com.google.gson.Gson;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginTwoFactorCodeUseCase_Factory implements Factory<LoginTwoFactorCodeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the third dependency, taking the slot that the login factories give to ILoginStore;
   * its provider is called only from get().
   */
  private final Provider<IUnauthorizedUserStore> unauthorizedUserStoreProvider;

  private final Provider<IAppResourceProvider> appResourceProvider;

  private final Provider<IUserManagerLogin> userManagerLoginProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  /**
   * Stores the providers in the given order without calling any of them, so a factory can be built
   * before its dependencies are ready. create() delegates here unchanged.
   */
  public LoginTwoFactorCodeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Gson> gsonProvider, Provider<IUnauthorizedUserStore> unauthorizedUserStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gsonProvider = gsonProvider;
    this.unauthorizedUserStoreProvider = unauthorizedUserStoreProvider;
    this.appResourceProvider = appResourceProvider;
    this.userManagerLoginProvider = userManagerLoginProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
  }

  @Override
  public LoginTwoFactorCodeUseCase get() {
    // The session controller comes last here, unlike the TalsaTec login factory where it comes
    // before the user manager; the order follows this use case's constructor, so swapping entries
    // would misplace the user manager and session controller arguments.
    return newInstance(dispatcherProvider.get(), gsonProvider.get(), unauthorizedUserStoreProvider.get(), appResourceProvider.get(), userManagerLoginProvider.get(), userSessionControllerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can build the factory without
   * naming the constructor.
   */
  public static LoginTwoFactorCodeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Gson> gsonProvider,
      Provider<IUnauthorizedUserStore> unauthorizedUserStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    return new LoginTwoFactorCodeUseCase_Factory(dispatcherProvider, gsonProvider, unauthorizedUserStoreProvider, appResourceProvider, userManagerLoginProvider, userSessionControllerProvider);
  }

  /**
   * Being public and static, this method lets code holding the six objects build the use case
   * without providers. Its last pair of arguments must keep the
   * user-manager-then-session-controller order.
   */
  public static LoginTwoFactorCodeUseCase newInstance(CoroutineDispatcher dispatcher, Gson gson,
      IUnauthorizedUserStore unauthorizedUserStore, IAppResourceProvider appResourceProvider,
      IUserManagerLogin userManagerLogin, UserSessionController userSessionController) {
    return new LoginTwoFactorCodeUseCase(dispatcher, gson, unauthorizedUserStore, appResourceProvider, userManagerLogin, userSessionController);
  }
}
