/*
 * Builds AppResourceProvider objects from a Context. get() fetches the Context from
 * contextProvider when called and hands it to newInstance, which creates a new object on every
 * call.
 */
package com.talsatec.data.common.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourceProvider_Factory implements Factory<AppResourceProvider> {
  private final Provider<Context> contextProvider;

  public AppResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new AppResourceProvider_Factory(contextProvider);
  }

  /**
   * Plain constructor call for callers that already have a Context, skipping the provider.
   */
  public static AppResourceProvider newInstance(Context context) {
    return new AppResourceProvider(context);
  }
}
