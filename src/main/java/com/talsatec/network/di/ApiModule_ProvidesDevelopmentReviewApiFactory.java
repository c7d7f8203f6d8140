/*
 * Yields a DevelopmentReviewApi for injection by handing a Retrofit.Builder from its Provider to
 * providesDevelopmentReviewApi on the held ApiModule instance. The static method rejects a null
 * result, so a module that returns null fails at injection time rather than later.
 */
package com.talsatec.network.di;

import com.talsatec.network.api.DevelopmentReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesDevelopmentReviewApiFactory implements Factory<DevelopmentReviewApi> {
  /**
   * The module instance is kept, not just a class reference, because the providing method is an
   * instance method of ApiModule.
   */
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvidesDevelopmentReviewApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DevelopmentReviewApi get() {
    return providesDevelopmentReviewApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidesDevelopmentReviewApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvidesDevelopmentReviewApiFactory(module, retrofitBuilderProvider);
  }

  public static DevelopmentReviewApi providesDevelopmentReviewApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesDevelopmentReviewApi(retrofitBuilder));
  }
}
