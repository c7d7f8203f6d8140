/*
 * Builds GetSessionUseCase objects from four providers: a coroutine dispatcher, an IUserStore, a
 * UserSessionController and a StoreTsoAuthUseCase. The constructor or create stores them. The get
 * method resolves each in that order and passes them to newInstance. In this document, both
 * GetTsoIdentityUseCase_Factory and IsTsoAvailableUseCase_Factory take a provider of
 * GetSessionUseCase.
 */
package com.talsatec.network.usecase;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.network.store.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSessionUseCase_Factory implements Factory<GetSessionUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  /**
   * This dependency is another use case rather than a store, so building a session use case also
   * requires whatever StoreTsoAuthUseCase needs.
   */
  private final Provider<StoreTsoAuthUseCase> storeTsoAuthUseCaseProvider;

  public GetSessionUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<StoreTsoAuthUseCase> storeTsoAuthUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userStoreProvider = userStoreProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.storeTsoAuthUseCaseProvider = storeTsoAuthUseCaseProvider;
  }

  @Override
  public GetSessionUseCase get() {
    // Left-to-right evaluation asks the dispatcher provider first and the StoreTsoAuthUseCase
    // provider last, and each call yields a new session use case.
    return newInstance(dispatcherProvider.get(), userStoreProvider.get(), userSessionControllerProvider.get(), storeTsoAuthUseCaseProvider.get());
  }

  public static GetSessionUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<StoreTsoAuthUseCase> storeTsoAuthUseCaseProvider) {
    return new GetSessionUseCase_Factory(dispatcherProvider, userStoreProvider, userSessionControllerProvider, storeTsoAuthUseCaseProvider);
  }

  public static GetSessionUseCase newInstance(CoroutineDispatcher dispatcher, IUserStore userStore,
      UserSessionController userSessionController, StoreTsoAuthUseCase storeTsoAuthUseCase) {
    return new GetSessionUseCase(dispatcher, userStore, userSessionController, storeTsoAuthUseCase);
  }
}
