/*
 * Assembles the Retrofit.Builder for TSO calls from four dependencies: Gson, ITsoSharedPrefs,
 * TsoAuthenticator and TsoInterceptor. The factory keeps one provider per dependency and resolves
 * all four on each get() call. It hands them in that fixed order to NetworkModule, whose result
 * must be non-null.
 */
package com.talsatec.network.di;

import com.google.gson.Gson;
import com.talsatec.network.authenticator.TsoAuthenticator;
import com.talsatec.network.interceptor.TsoInterceptor;
import com.talsatec.network.prefs.ITsoSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesTsoRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  /**
   * Providers rather than instances are held, so constructing this factory does not force any
   * dependency to be built.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ITsoSharedPrefs> tsoSharedPrefsProvider;

  private final Provider<TsoAuthenticator> tsoAuthenticatorProvider;

  private final Provider<TsoInterceptor> tsoInterceptorProvider;

  public NetworkModule_ProvidesTsoRetrofitBuilderFactory(Provider<Gson> gsonProvider,
      Provider<ITsoSharedPrefs> tsoSharedPrefsProvider,
      Provider<TsoAuthenticator> tsoAuthenticatorProvider,
      Provider<TsoInterceptor> tsoInterceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.tsoSharedPrefsProvider = tsoSharedPrefsProvider;
    this.tsoAuthenticatorProvider = tsoAuthenticatorProvider;
    this.tsoInterceptorProvider = tsoInterceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments are evaluated left to right, so Gson is resolved first and the interceptor last.
    // An exception from any provider stops the later ones from being called.
    return providesTsoRetrofitBuilder(gsonProvider.get(), tsoSharedPrefsProvider.get(), tsoAuthenticatorProvider.get(), tsoInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesTsoRetrofitBuilderFactory create(Provider<Gson> gsonProvider,
      Provider<ITsoSharedPrefs> tsoSharedPrefsProvider,
      Provider<TsoAuthenticator> tsoAuthenticatorProvider,
      Provider<TsoInterceptor> tsoInterceptorProvider) {
    return new NetworkModule_ProvidesTsoRetrofitBuilderFactory(gsonProvider, tsoSharedPrefsProvider, tsoAuthenticatorProvider, tsoInterceptorProvider);
  }

  /**
   * Parameter order matches NetworkModule.providesTsoRetrofitBuilder, and the constructor and
   * create use the same order. All four values must be supplied.
   */
  public static Retrofit.Builder providesTsoRetrofitBuilder(Gson gson,
      ITsoSharedPrefs tsoSharedPrefs, TsoAuthenticator tsoAuthenticator,
      TsoInterceptor tsoInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesTsoRetrofitBuilder(gson, tsoSharedPrefs, tsoAuthenticator, tsoInterceptor));
  }
}
