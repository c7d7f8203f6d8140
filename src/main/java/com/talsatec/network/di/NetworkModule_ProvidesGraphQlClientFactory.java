/*
 * Exposes a concrete GraphQlClient through the IGraphQlClient binding. get() pulls a client from
 * the injected provider, passes it to NetworkModule, and null-checks the module's result before
 * returning it.
 */
package com.talsatec.network.di;

import com.talsatec.network.client.graphql.GraphQlClient;
import com.talsatec.network.client.graphql.IGraphQlClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGraphQlClientFactory implements Factory<IGraphQlClient> {
  private final Provider<GraphQlClient> graphQlClientProvider;

  public NetworkModule_ProvidesGraphQlClientFactory(Provider<GraphQlClient> graphQlClientProvider) {
    this.graphQlClientProvider = graphQlClientProvider;
  }

  @Override
  public IGraphQlClient get() {
    // The provider is queried on every get() call, so whether the same client comes back each time
    // depends on that provider's scoping, not on this factory.
    return providesGraphQlClient(graphQlClientProvider.get());
  }

  public static NetworkModule_ProvidesGraphQlClientFactory create(
      Provider<GraphQlClient> graphQlClientProvider) {
    return new NetworkModule_ProvidesGraphQlClientFactory(graphQlClientProvider);
  }

  public static IGraphQlClient providesGraphQlClient(GraphQlClient graphQlClient) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null binding fails at injection time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGraphQlClient(graphQlClient));
  }
}
