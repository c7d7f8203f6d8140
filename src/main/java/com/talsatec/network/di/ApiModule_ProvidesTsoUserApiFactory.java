/*
 * Delivers TsoUserApi for injection by calling providesTsoUserApi on a held ApiModule with a
 * Retrofit.Builder fetched from its Provider.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.TsoUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTsoUserApiFactory implements Factory<TsoUserApi> {
  private final ApiModule module;

  /**
   * Queried once per get(), and the builder it yields goes straight to the module method.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesTsoUserApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TsoUserApi get() {
    // Every invocation does a new builder lookup and a new module call, since nothing is cached in
    // this class.
    return providesTsoUserApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesTsoUserApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvidesTsoUserApiFactory(module, retrofitBuilderProvider);
  }

  public static TsoUserApi providesTsoUserApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    // Throws NullPointerException if the module returns null, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesTsoUserApi(retrofitBuilder));
  }
}
