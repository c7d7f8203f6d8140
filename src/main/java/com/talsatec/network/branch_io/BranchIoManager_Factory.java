/*
 * Supplies BranchIoManager instances to the injection graph by pulling an Android Context from its
 * Provider and passing it to the constructor.
 */
package com.talsatec.network.branch_io;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchIoManager_Factory implements Factory<BranchIoManager> {
  private final Provider<Context> contextProvider;

  public BranchIoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BranchIoManager get() {
    // A new manager is built on every call, and no instance is kept here.
    return newInstance(contextProvider.get());
  }

  public static BranchIoManager_Factory create(Provider<Context> contextProvider) {
    return new BranchIoManager_Factory(contextProvider);
  }

  public static BranchIoManager newInstance(Context context) {
    return new BranchIoManager(context);
  }
}
