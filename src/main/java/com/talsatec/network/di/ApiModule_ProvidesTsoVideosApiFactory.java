/*
 * Produces TsoVideosApi for injection: get() takes a Retrofit.Builder from its Provider and
 * delegates to providesTsoVideosApi on the held ApiModule, checking the result for null.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.TsoVideosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTsoVideosApiFactory implements Factory<TsoVideosApi> {
  private final ApiModule module;

  /**
   * Queried once per get(), and the builder it yields is handed straight to the module method.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesTsoVideosApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TsoVideosApi get() {
    return providesTsoVideosApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesTsoVideosApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvidesTsoVideosApiFactory(module, retrofitBuilderProvider);
  }

  /**
   * Usable without a factory instance when both the module and the builder are already at hand,
   * and still throws NullPointerException on a null result.
   */
  public static TsoVideosApi providesTsoVideosApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesTsoVideosApi(retrofitBuilder));
  }
}
