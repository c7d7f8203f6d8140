package com.talsatec.data.common.settings.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [IAppSettingsDataStore] over the Preferences DataStore of the app settings file.
 */
class AppSettingsDataStore(private val dataStore: DataStore<Preferences>) : IAppSettingsDataStore
