/*
 * Creates GraphQlStore objects from an IGraphQlClient supplied by a Dagger Provider. get()
 * resolves the client on each call and hands it to newInstance, so every store receives whatever
 * client the Provider returns at that time.
 */
package com.talsatec.network.store.graphql;

import com.talsatec.network.client.graphql.IGraphQlClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQlStore_Factory implements Factory<GraphQlStore> {
  private final Provider<IGraphQlClient> graphQlClientProvider;

  public GraphQlStore_Factory(Provider<IGraphQlClient> graphQlClientProvider) {
    this.graphQlClientProvider = graphQlClientProvider;
  }

  @Override
  public GraphQlStore get() {
    return newInstance(graphQlClientProvider.get());
  }

  public static GraphQlStore_Factory create(Provider<IGraphQlClient> graphQlClientProvider) {
    return new GraphQlStore_Factory(graphQlClientProvider);
  }

  public static GraphQlStore newInstance(IGraphQlClient graphQlClient) {
    return new GraphQlStore(graphQlClient);
  }
}
