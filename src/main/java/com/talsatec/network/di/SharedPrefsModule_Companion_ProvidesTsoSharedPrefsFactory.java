/*
 * Supplies SharedPreferences for TSO data. get() resolves a Context, passes it to the companion
 * object of SharedPrefsModule, and null-checks the returned preferences.
 */
package com.talsatec.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call, so the preferences come from whatever Context the
    // provider yields at that moment.
    return providesTsoSharedPrefs(contextProvider.get());
  }

  public static SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory create(
      Provider<Context> contextProvider) {
    return new SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences providesTsoSharedPrefs(Context context) {
    // A null SharedPreferences from the companion method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.Companion.providesTsoSharedPrefs(context));
  }
}
