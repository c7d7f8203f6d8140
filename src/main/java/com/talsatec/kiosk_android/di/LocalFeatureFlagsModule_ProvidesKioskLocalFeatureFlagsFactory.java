/*
 * Supplies KioskLocalFeatureFlags by calling an instance method on a LocalFeatureFlagsModule held
 * directly rather than through a Provider, so the module object the component was built with
 * decides the flags. Each get() delegates to the static form, which rejects a null result.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory implements Factory<KioskLocalFeatureFlags> {
  /**
   * Fixed at construction and never replaced, so every get() asks this same module object.
   */
  private final LocalFeatureFlagsModule module;

  public LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory(
      LocalFeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public KioskLocalFeatureFlags get() {
    return providesKioskLocalFeatureFlags(module);
  }

  public static LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory create(
      LocalFeatureFlagsModule module) {
    return new LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory(module);
  }

  public static KioskLocalFeatureFlags providesKioskLocalFeatureFlags(LocalFeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKioskLocalFeatureFlags());
  }
}
