/*
 * Resolves KalturaApi for the injection graph: get() fetches a Retrofit.Builder and calls the held
 * ApiModule's providesKalturaApi with it.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.KalturaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesKalturaApiFactory implements Factory<KalturaApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesKalturaApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public KalturaApi get() {
    // A builder is fetched from the provider on every call, and each call goes through the module
    // method again.
    return providesKalturaApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesKalturaApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvidesKalturaApiFactory(module, retrofitBuilderProvider);
  }

  public static KalturaApi providesKalturaApi(ApiModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides returns the value unchanged when present and throws
    // NullPointerException when providesKalturaApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesKalturaApi(retrofitBuilder));
  }
}
