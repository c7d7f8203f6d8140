/*
 * Creates AuthorizationServiceProvider objects from a Context supplied by a Dagger Provider. get()
 * resolves the Context on demand and hands it to newInstance, which callers can also use directly
 * with a Context they already hold.
 */
package com.talsatec.network.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationServiceProvider_Factory implements Factory<AuthorizationServiceProvider> {
  private final Provider<Context> contextProvider;

  public AuthorizationServiceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationServiceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AuthorizationServiceProvider_Factory create(Provider<Context> contextProvider) {
    return new AuthorizationServiceProvider_Factory(contextProvider);
  }

  public static AuthorizationServiceProvider newInstance(Context context) {
    return new AuthorizationServiceProvider(context);
  }
}
