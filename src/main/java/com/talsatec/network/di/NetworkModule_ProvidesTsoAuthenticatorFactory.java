/*
 * Binds TsoAuthenticator as OkHttp's Authenticator. get() resolves the concrete authenticator from
 * its provider and passes it through NetworkModule, whose non-null result becomes the
 * Authenticator injected elsewhere.
 */
package com.talsatec.network.di;

import com.talsatec.network.authenticator.TsoAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class NetworkModule_ProvidesTsoAuthenticatorFactory implements Factory<Authenticator> {
  private final Provider<TsoAuthenticator> tsoAuthenticatorProvider;

  public NetworkModule_ProvidesTsoAuthenticatorFactory(
      Provider<TsoAuthenticator> tsoAuthenticatorProvider) {
    this.tsoAuthenticatorProvider = tsoAuthenticatorProvider;
  }

  @Override
  public Authenticator get() {
    // Resolving the provider here rather than in the constructor defers building the authenticator
    // until something requests an Authenticator.
    return providesTsoAuthenticator(tsoAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvidesTsoAuthenticatorFactory create(
      Provider<TsoAuthenticator> tsoAuthenticatorProvider) {
    return new NetworkModule_ProvidesTsoAuthenticatorFactory(tsoAuthenticatorProvider);
  }

  public static Authenticator providesTsoAuthenticator(TsoAuthenticator tsoAuthenticator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesTsoAuthenticator(tsoAuthenticator));
  }
}
