/*
 * Obtains TsoCalendarApi for injection by passing a Retrofit.Builder to providesTsoCalendarApi on
 * a held ApiModule, and refuses a null result.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.TsoCalendarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTsoCalendarApiFactory implements Factory<TsoCalendarApi> {
  /**
   * Set once in the constructor, and every get() delegates to this same module object.
   */
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesTsoCalendarApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TsoCalendarApi get() {
    // Each call asks the provider for a builder first, then invokes the module with it.
    return providesTsoCalendarApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesTsoCalendarApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvidesTsoCalendarApiFactory(module, retrofitBuilderProvider);
  }

  public static TsoCalendarApi providesTsoCalendarApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    // A null from the module method raises NullPointerException here, so injecting TsoCalendarApi
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesTsoCalendarApi(retrofitBuilder));
  }
}
