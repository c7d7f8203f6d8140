/*
 * Turns a TsoInterceptor from its provider into the Interceptor returned by NetworkModule,
 * checking that the module did not return null.
 */
package com.talsatec.network.di;

import com.talsatec.network.interceptor.TsoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesTsoInterceptorFactory implements Factory<Interceptor> {
  private final Provider<TsoInterceptor> tsoInterceptorProvider;

  public NetworkModule_ProvidesTsoInterceptorFactory(
      Provider<TsoInterceptor> tsoInterceptorProvider) {
    this.tsoInterceptorProvider = tsoInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Each get() asks the provider for a TsoInterceptor first, so a failure while building that
    // interceptor surfaces here, not when this factory is created.
    return providesTsoInterceptor(tsoInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesTsoInterceptorFactory create(
      Provider<TsoInterceptor> tsoInterceptorProvider) {
    return new NetworkModule_ProvidesTsoInterceptorFactory(tsoInterceptorProvider);
  }

  public static Interceptor providesTsoInterceptor(TsoInterceptor tsoInterceptor) {
    // Used by get(), but it can also take an interceptor built elsewhere. Throws
    // NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesTsoInterceptor(tsoInterceptor));
  }
}
