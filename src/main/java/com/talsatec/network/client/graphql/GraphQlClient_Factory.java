/*
 * Wraps an ApolloClient taken from a Provider into a new GraphQlClient whenever the injection
 * graph asks for one, with construction done in newInstance.
 */
package com.talsatec.network.client.graphql;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQlClient_Factory implements Factory<GraphQlClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public GraphQlClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GraphQlClient get() {
    // The provider is queried on each call, and its ApolloClient is passed through unchanged.
    return newInstance(apolloClientProvider.get());
  }

  public static GraphQlClient_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new GraphQlClient_Factory(apolloClientProvider);
  }

  public static GraphQlClient newInstance(ApolloClient apolloClient) {
    return new GraphQlClient(apolloClient);
  }
}
