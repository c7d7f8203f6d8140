package com.talsatec.data.common.settings.datastore

/**
 * The app's settings, kept in the settings DataStore.
 */
interface IAppSettingsDataStore
