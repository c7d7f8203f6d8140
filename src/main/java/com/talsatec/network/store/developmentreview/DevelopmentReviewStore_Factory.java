/*
 * Supplies DevelopmentReviewStore objects to Dagger by pairing a stored Provider of
 * DevelopmentReviewApi with a static newInstance that wraps the constructor. create() and the
 * public constructor are two equivalent ways to obtain the factory.
 */
package com.talsatec.network.store.developmentreview;

import com.talsatec.network.api.DevelopmentReviewApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentReviewStore_Factory implements Factory<DevelopmentReviewStore> {
  private final Provider<DevelopmentReviewApi> developmentReviewApiProvider;

  public DevelopmentReviewStore_Factory(
      Provider<DevelopmentReviewApi> developmentReviewApiProvider) {
    this.developmentReviewApiProvider = developmentReviewApiProvider;
  }

  @Override
  public DevelopmentReviewStore get() {
    // The API is fetched from its Provider only when a store is requested, never when the factory
    // is built.
    return newInstance(developmentReviewApiProvider.get());
  }

  public static DevelopmentReviewStore_Factory create(
      Provider<DevelopmentReviewApi> developmentReviewApiProvider) {
    return new DevelopmentReviewStore_Factory(developmentReviewApiProvider);
  }

  public static DevelopmentReviewStore newInstance(DevelopmentReviewApi developmentReviewApi) {
    return new DevelopmentReviewStore(developmentReviewApi);
  }
}
