/*
 * Exposes GraphQlInterceptor as an OkHttp Interceptor binding. get() resolves the interceptor from
 * its provider and routes it through NetworkModule, whose returned Interceptor is what actually
 * gets injected.
 */
package com.talsatec.network.di;

import com.talsatec.network.interceptor.GraphQlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesGraphQlInterceptorFactory implements Factory<Interceptor> {
  private final Provider<GraphQlInterceptor> graphQlInterceptorProvider;

  /**
   * Only stores the provider, so no dependency is resolved until get() is called.
   */
  public NetworkModule_ProvidesGraphQlInterceptorFactory(
      Provider<GraphQlInterceptor> graphQlInterceptorProvider) {
    this.graphQlInterceptorProvider = graphQlInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    return providesGraphQlInterceptor(graphQlInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesGraphQlInterceptorFactory create(
      Provider<GraphQlInterceptor> graphQlInterceptorProvider) {
    return new NetworkModule_ProvidesGraphQlInterceptorFactory(graphQlInterceptorProvider);
  }

  public static Interceptor providesGraphQlInterceptor(GraphQlInterceptor graphQlInterceptor) {
    // A null result from the module method raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGraphQlInterceptor(graphQlInterceptor));
  }
}
