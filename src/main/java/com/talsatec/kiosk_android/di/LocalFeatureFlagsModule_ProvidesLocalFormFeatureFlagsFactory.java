/*
 * Supplies LocalFormFeatureFlags from an instance method of a LocalFeatureFlagsModule object, not
 * a Kotlin companion or singleton. get() and the static helper both end in that method call, and a
 * null result is turned into a NullPointerException.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory implements Factory<LocalFormFeatureFlags> {
  /**
   * Only source of the form flags; the same module object answers every get().
   */
  private final LocalFeatureFlagsModule module;

  public LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory(
      LocalFeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public LocalFormFeatureFlags get() {
    return providesLocalFormFeatureFlags(module);
  }

  public static LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory create(
      LocalFeatureFlagsModule module) {
    return new LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory(module);
  }

  public static LocalFormFeatureFlags providesLocalFormFeatureFlags(LocalFeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocalFormFeatureFlags());
  }
}
