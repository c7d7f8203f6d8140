/*
 * Constructs TsoAuthenticator for dependency injection from two use cases, a GetSessionUseCase and
 * a DecodeTsoTokenUseCase, each supplied through its own Provider; get() resolves both and passes
 * them to newInstance.
 */
package com.talsatec.network.authenticator;

import com.talsatec.network.usecase.DecodeTsoTokenUseCase;
import com.talsatec.network.usecase.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsoAuthenticator_Factory implements Factory<TsoAuthenticator> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider;

  public TsoAuthenticator_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.decodeTsoTokenUseCaseProvider = decodeTsoTokenUseCaseProvider;
  }

  @Override
  public TsoAuthenticator get() {
    // The session provider is resolved before the decode provider, matching the constructor's
    // parameter order, and a fresh authenticator results on every call.
    return newInstance(getSessionUseCaseProvider.get(), decodeTsoTokenUseCaseProvider.get());
  }

  public static TsoAuthenticator_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider) {
    return new TsoAuthenticator_Factory(getSessionUseCaseProvider, decodeTsoTokenUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can skip the providers and build directly through
   * this method.
   */
  public static TsoAuthenticator newInstance(GetSessionUseCase getSessionUseCase,
      DecodeTsoTokenUseCase decodeTsoTokenUseCase) {
    return new TsoAuthenticator(getSessionUseCase, decodeTsoTokenUseCase);
  }
}
