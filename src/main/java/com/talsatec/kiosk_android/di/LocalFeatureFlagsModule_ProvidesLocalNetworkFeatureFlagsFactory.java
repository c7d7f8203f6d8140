/*
 * Supplies LocalNetworkFeatureFlags by delegating to an instance method of the
 * LocalFeatureFlagsModule passed in at construction. The static helper, which get() calls, throws
 * a NullPointerException instead of returning a null flag object.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.network.model.LocalNetworkFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory implements Factory<LocalNetworkFeatureFlags> {
  /**
   * Stored directly rather than behind a Provider, so no lookup happens per call.
   */
  private final LocalFeatureFlagsModule module;

  public LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory(
      LocalFeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public LocalNetworkFeatureFlags get() {
    return providesLocalNetworkFeatureFlags(module);
  }

  public static LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory create(
      LocalFeatureFlagsModule module) {
    return new LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory(module);
  }

  public static LocalNetworkFeatureFlags providesLocalNetworkFeatureFlags(
      LocalFeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocalNetworkFeatureFlags());
  }
}
