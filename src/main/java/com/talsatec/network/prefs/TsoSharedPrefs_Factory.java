/*
 * Supplies TsoSharedPrefs instances to Dagger by taking a SharedPreferences from the held Provider
 * and wrapping it through newInstance.
 */
package com.talsatec.network.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsoSharedPrefs_Factory implements Factory<TsoSharedPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TsoSharedPrefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TsoSharedPrefs get() {
    // The Provider is queried only here and never in the constructor, so creating the factory does
    // not create the SharedPreferences. Each call returns a new wrapper.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TsoSharedPrefs_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TsoSharedPrefs_Factory(sharedPreferencesProvider);
  }

  public static TsoSharedPrefs newInstance(SharedPreferences sharedPreferences) {
    return new TsoSharedPrefs(sharedPreferences);
  }
}
