/*
 * Creates TsoInterceptor instances from an ITsoSharedPrefs, an INetworkHelper and a
 * DecodeTsoTokenUseCase. get() resolves each provider in order and calls newInstance, which
 * invokes the constructor. Every get() therefore yields a distinct interceptor.
 */
package com.talsatec.network.interceptor;

import com.talsatec.network.common.INetworkHelper;
import com.talsatec.network.prefs.ITsoSharedPrefs;
import com.talsatec.network.usecase.DecodeTsoTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsoInterceptor_Factory implements Factory<TsoInterceptor> {
  /**
   * Holds whichever ITsoSharedPrefs binding the graph supplies; this factory does not choose the
   * implementation.
   */
  private final Provider<ITsoSharedPrefs> encryptedTsoPrefsProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider;

  public TsoInterceptor_Factory(Provider<ITsoSharedPrefs> encryptedTsoPrefsProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider) {
    this.encryptedTsoPrefsProvider = encryptedTsoPrefsProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.decodeTsoTokenUseCaseProvider = decodeTsoTokenUseCaseProvider;
  }

  @Override
  public TsoInterceptor get() {
    // Each call resolves all three providers again. The interceptor receives whatever instances
    // they hand out at that moment, shared or fresh according to their own scoping.
    return newInstance(encryptedTsoPrefsProvider.get(), networkHelperProvider.get(), decodeTsoTokenUseCaseProvider.get());
  }

  public static TsoInterceptor_Factory create(
      Provider<ITsoSharedPrefs> encryptedTsoPrefsProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<DecodeTsoTokenUseCase> decodeTsoTokenUseCaseProvider) {
    return new TsoInterceptor_Factory(encryptedTsoPrefsProvider, networkHelperProvider, decodeTsoTokenUseCaseProvider);
  }

  /**
   * Can be used without the providers by passing the three collaborators directly; no null check
   * is applied to them here.
   */
  public static TsoInterceptor newInstance(ITsoSharedPrefs encryptedTsoPrefs,
      INetworkHelper networkHelper, DecodeTsoTokenUseCase decodeTsoTokenUseCase) {
    return new TsoInterceptor(encryptedTsoPrefs, networkHelper, decodeTsoTokenUseCase);
  }
}
