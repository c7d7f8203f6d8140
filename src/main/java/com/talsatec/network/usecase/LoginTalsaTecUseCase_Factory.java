/*
 * Supplies LoginTalsaTecUseCase instances to Dagger from six providers held in final fields. get()
 * resolves each provider once, in constructor order, and passes the values to newInstance(), which
 * invokes the use case constructor. create() is the static entry point that builds the factory
 * from the same providers. Compared with the SSO factory, the extra dependency is the
 * UserSessionController, placed fifth between the resource provider and the user manager.
 */
package com.talsatec.network.usecase;

import com.google.gson.Gson;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.store.login.ILoginStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new LoginTalsaTecUseCase on every get(); the factory itself holds no instance, so any
 * scoping comes from the component that wraps it.
 */
public final class LoginTalsaTecUseCase_Factory implements Factory<LoginTalsaTecUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILoginStore> loginStoreProvider;

  private final Provider<IAppResourceProvider> appResourceProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<IUserManagerLogin> userManagerLoginProvider;

  public LoginTalsaTecUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Gson> gsonProvider, Provider<ILoginStore> loginStoreProvider,
      Provider<IAppResourceProvider> appResourceProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gsonProvider = gsonProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.appResourceProvider = appResourceProvider;
    // The assignments only store the providers and call none of them until get(), so constructing
    // the factory triggers no dependency creation.
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.userManagerLoginProvider = userManagerLoginProvider;
  }

  @Override
  public LoginTalsaTecUseCase get() {
    // Every call to get() calls every provider again. Whether the dispatcher, Gson or session
    // controller is shared between use cases therefore depends on how those providers are scoped,
    // not on this factory.
    return newInstance(dispatcherProvider.get(), gsonProvider.get(), loginStoreProvider.get(), appResourceProvider.get(), userSessionControllerProvider.get(), userManagerLoginProvider.get());
  }

  public static LoginTalsaTecUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Gson> gsonProvider,
      Provider<ILoginStore> loginStoreProvider, Provider<IAppResourceProvider> appResourceProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IUserManagerLogin> userManagerLoginProvider) {
    return new LoginTalsaTecUseCase_Factory(dispatcherProvider, gsonProvider, loginStoreProvider, appResourceProvider, userSessionControllerProvider, userManagerLoginProvider);
  }

  /**
   * This method is static and needs no providers, so code that already holds the six dependencies
   * can build the use case directly, using the same argument order.
   */
  public static LoginTalsaTecUseCase newInstance(CoroutineDispatcher dispatcher, Gson gson,
      ILoginStore loginStore, IAppResourceProvider appResourceProvider,
      UserSessionController userSessionController, IUserManagerLogin userManagerLogin) {
    return new LoginTalsaTecUseCase(dispatcher, gson, loginStore, appResourceProvider, userSessionController, userManagerLogin);
  }
}
