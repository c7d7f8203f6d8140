/*
 * Exposes a BranchIoManager as IBranchIoManager: the concrete manager comes from its Provider and
 * is handed to NetworkModule.INSTANCE.getBranchIoManager, whose non-null result becomes the
 * interface binding.
 */
package com.talsatec.network.di;

import com.talsatec.network.branch_io.BranchIoManager;
import com.talsatec.network.branch_io.IBranchIoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetBranchIoManagerFactory implements Factory<IBranchIoManager> {
  private final Provider<BranchIoManager> branchIoManagerProvider;

  public NetworkModule_GetBranchIoManagerFactory(Provider<BranchIoManager> branchIoManagerProvider) {
    this.branchIoManagerProvider = branchIoManagerProvider;
  }

  @Override
  public IBranchIoManager get() {
    // The concrete manager is fetched on every call, and no instance is held in this factory.
    return getBranchIoManager(branchIoManagerProvider.get());
  }

  public static NetworkModule_GetBranchIoManagerFactory create(
      Provider<BranchIoManager> branchIoManagerProvider) {
    return new NetworkModule_GetBranchIoManagerFactory(branchIoManagerProvider);
  }

  public static IBranchIoManager getBranchIoManager(BranchIoManager branchIoManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getBranchIoManager(branchIoManager));
  }
}
