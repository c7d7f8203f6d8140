/*
 * Provides TsoDocumentsApi to the injection graph: the held ApiModule builds it from a
 * Retrofit.Builder supplied per call, and a null result is rejected.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.TsoDocumentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTsoDocumentsApiFactory implements Factory<TsoDocumentsApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesTsoDocumentsApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TsoDocumentsApi get() {
    // The builder provider is resolved on each get(), so the module method runs again every time
    // rather than reusing an earlier api.
    return providesTsoDocumentsApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesTsoDocumentsApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Static entry point that pairs a module with a builder provider, doing no work beyond
    // construction.
    return new ApiModule_ProvidesTsoDocumentsApiFactory(module, retrofitBuilderProvider);
  }

  public static TsoDocumentsApi providesTsoDocumentsApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesTsoDocumentsApi(retrofitBuilder));
  }
}
