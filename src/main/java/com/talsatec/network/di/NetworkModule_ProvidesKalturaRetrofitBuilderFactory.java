/*
 * Supplies the Retrofit.Builder used for Kaltura calls. get() fetches the Gson instance and passes
 * it to NetworkModule, which creates the builder, and the result is null-checked before return.
 */
package com.talsatec.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesKalturaRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesKalturaRetrofitBuilderFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return providesKalturaRetrofitBuilder(gsonProvider.get());
  }

  public static NetworkModule_ProvidesKalturaRetrofitBuilderFactory create(
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesKalturaRetrofitBuilderFactory(gsonProvider);
  }

  /**
   * Can be called directly with a Gson. Each call asks the module for a builder again, so callers
   * should not assume two calls share one builder.
   */
  public static Retrofit.Builder providesKalturaRetrofitBuilder(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesKalturaRetrofitBuilder(gson));
  }
}
