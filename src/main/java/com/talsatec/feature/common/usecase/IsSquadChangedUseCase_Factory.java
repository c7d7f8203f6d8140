/*
 * Supplies IsSquadChangedUseCase instances to Dagger, passing in the SharedPreferences taken from
 * its single Provider.
 */
package com.talsatec.feature.common.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsSquadChangedUseCase_Factory implements Factory<IsSquadChangedUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IsSquadChangedUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The provider is read here rather than in the constructor, so the preferences are resolved only
   * when a use case is requested, and each call builds a new use case.
   */
  @Override
  public IsSquadChangedUseCase get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static IsSquadChangedUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IsSquadChangedUseCase_Factory(sharedPreferencesProvider);
  }

  public static IsSquadChangedUseCase newInstance(SharedPreferences sharedPreferences) {
    return new IsSquadChangedUseCase(sharedPreferences);
  }
}
