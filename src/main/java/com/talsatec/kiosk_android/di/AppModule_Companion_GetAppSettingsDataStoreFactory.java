/*
 * Supplies an IAppSettingsDataStore built over a Preferences DataStore. get pulls the DataStore
 * from its provider at call time and hands it to AppModule.Companion.getAppSettingsDataStore, so
 * the settings store wraps whichever DataStore instance that provider returns then.
 */
package com.talsatec.kiosk_android.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetAppSettingsDataStoreFactory implements Factory<IAppSettingsDataStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_Companion_GetAppSettingsDataStoreFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public IAppSettingsDataStore get() {
    return getAppSettingsDataStore(dataStoreProvider.get());
  }

  public static AppModule_Companion_GetAppSettingsDataStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_Companion_GetAppSettingsDataStoreFactory(dataStoreProvider);
  }

  /**
   * The module result goes through checkNotNullFromProvides. A module method that returns null
   * therefore fails here with a NullPointerException instead of injecting null.
   */
  public static IAppSettingsDataStore getAppSettingsDataStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAppSettingsDataStore(dataStore));
  }
}
