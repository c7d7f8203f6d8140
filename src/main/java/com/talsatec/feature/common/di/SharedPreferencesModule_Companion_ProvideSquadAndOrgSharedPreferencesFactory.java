/*
 * Supplies a SharedPreferences. get() fetches a Context from contextProvider and passes it to
 * SharedPreferencesModule.Companion's provideSquadAndOrgSharedPreferences. Only the Context
 * provider is stored, so each get() call goes back to the module. The result is null-checked
 * before it is returned.
 */
package com.talsatec.feature.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSquadAndOrgSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; a null result from the module raises an
   * exception here instead of being returned.
   */
  public static SharedPreferences provideSquadAndOrgSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.Companion.provideSquadAndOrgSharedPreferences(context));
  }
}
