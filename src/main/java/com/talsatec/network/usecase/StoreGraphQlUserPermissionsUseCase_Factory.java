/*
 * Supplies StoreGraphQlUserPermissionsUseCase instances to Dagger with a single IGraphQlStore
 * dependency. get() resolves the provider and passes the store to newInstance(), which calls the
 * use case constructor.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.store.graphql.IGraphQlStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreGraphQlUserPermissionsUseCase_Factory implements Factory<StoreGraphQlUserPermissionsUseCase> {
  private final Provider<IGraphQlStore> graphQlStoreProvider;

  public StoreGraphQlUserPermissionsUseCase_Factory(Provider<IGraphQlStore> graphQlStoreProvider) {
    this.graphQlStoreProvider = graphQlStoreProvider;
  }

  @Override
  public StoreGraphQlUserPermissionsUseCase get() {
    // The provider is called on every get(), so whether use cases share one store depends on that
    // provider's scoping.
    return newInstance(graphQlStoreProvider.get());
  }

  public static StoreGraphQlUserPermissionsUseCase_Factory create(
      Provider<IGraphQlStore> graphQlStoreProvider) {
    return new StoreGraphQlUserPermissionsUseCase_Factory(graphQlStoreProvider);
  }

  public static StoreGraphQlUserPermissionsUseCase newInstance(IGraphQlStore graphQlStore) {
    return new StoreGraphQlUserPermissionsUseCase(graphQlStore);
  }
}
