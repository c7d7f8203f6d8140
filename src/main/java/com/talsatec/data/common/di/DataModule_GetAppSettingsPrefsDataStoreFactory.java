/*
 * Dagger factory that builds the app settings preferences DataStore. On each get call it asks its
 * two providers for the context and the coroutine scope and passes them to DataModule. The static
 * method makes the module call without a factory instance.
 */
package com.talsatec.data.common.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for the app settings DataStore; it keeps no instance, so scoping is applied
 * outside this class.
 */
public final class DataModule_GetAppSettingsPrefsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DataModule_GetAppSettingsPrefsDataStoreFactory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return getAppSettingsPrefsDataStore(appContextProvider.get(), coroutineScopeProvider.get());
  }

  public static DataModule_GetAppSettingsPrefsDataStoreFactory create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new DataModule_GetAppSettingsPrefsDataStoreFactory(appContextProvider, coroutineScopeProvider);
  }

  public static DataStore<Preferences> getAppSettingsPrefsDataStore(Context appContext,
      CoroutineScope coroutineScope) {
    // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException
    // instead of injecting it.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.getAppSettingsPrefsDataStore(appContext, coroutineScope));
  }
}
