/*
 * Creates the ApolloClient for injection by passing a NetworkUrlController and a
 * GraphQlInterceptor, each taken from its own Provider, to
 * NetworkModule.INSTANCE.providesApolloClient. The static providesApolloClient makes that call and
 * does the null check, while get() only resolves the two providers first.
 */
package com.talsatec.network.di;

import com.apollographql.apollo.ApolloClient;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.interceptor.GraphQlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApolloClientFactory implements Factory<ApolloClient> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<GraphQlInterceptor> graphQlInterceptorProvider;

  public NetworkModule_ProvidesApolloClientFactory(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<GraphQlInterceptor> graphQlInterceptorProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.graphQlInterceptorProvider = graphQlInterceptorProvider;
  }

  @Override
  public ApolloClient get() {
    // The URL controller is resolved before the interceptor. Every call asks the module for a
    // client again, so this class holds no client between calls.
    return providesApolloClient(networkUrlControllerProvider.get(), graphQlInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesApolloClientFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<GraphQlInterceptor> graphQlInterceptorProvider) {
    return new NetworkModule_ProvidesApolloClientFactory(networkUrlControllerProvider, graphQlInterceptorProvider);
  }

  public static ApolloClient providesApolloClient(
      NetworkUrlController networkUrlController, GraphQlInterceptor graphQlInterceptor) {
    // Throws NullPointerException here if the module returns null, so no null ApolloClient reaches
    // injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesApolloClient(networkUrlController, graphQlInterceptor));
  }
}
