/*
 * Builds GetServerRegionUseCase objects from a provider of IBranchIoManager. The provider is
 * stored once. Each get call resolves it and passes the manager to newInstance, which calls the
 * use case constructor.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.branch_io.IBranchIoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServerRegionUseCase_Factory implements Factory<GetServerRegionUseCase> {
  private final Provider<IBranchIoManager> branchIoManagerProvider;

  public GetServerRegionUseCase_Factory(Provider<IBranchIoManager> branchIoManagerProvider) {
    this.branchIoManagerProvider = branchIoManagerProvider;
  }

  @Override
  public GetServerRegionUseCase get() {
    return newInstance(branchIoManagerProvider.get());
  }

  public static GetServerRegionUseCase_Factory create(
      Provider<IBranchIoManager> branchIoManagerProvider) {
    return new GetServerRegionUseCase_Factory(branchIoManagerProvider);
  }

  /**
   * The get method calls this, and callers can also use it directly when they already have an
   * IBranchIoManager.
   */
  public static GetServerRegionUseCase newInstance(IBranchIoManager branchIoManager) {
    return new GetServerRegionUseCase(branchIoManager);
  }
}
