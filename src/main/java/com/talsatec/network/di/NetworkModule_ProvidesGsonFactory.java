package com.talsatec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Stateless factory for the network Gson; having no dependencies, one shared instance serves every caller.
 */
public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static NetworkModule_ProvidesGsonFactory create() {
    // The holder class loads on first use, so the single instance is created lazily without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    // Throws if the module returns null, because a provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGson());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesGsonFactory INSTANCE = new NetworkModule_ProvidesGsonFactory();
  }
}
