/*
 * Supplies Dagger bindings for the data layer: one preferences DataStore on the
 * app_settings_datastore file, run on the injected CoroutineScope, and IAppResourceProvider bound
 * to AppResourceProvider.
 */
package com.talsatec.data.common.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.talsatec.data.common.provider.AppResourceProvider
import com.talsatec.data.common.provider.IAppResourceProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
object DataModule {

    /**
     * Singleton because DataStore allows only one active instance per file; a second one for the
     * same file fails.
     */
    @Singleton
    @Provides
    fun getAppSettingsPrefsDataStore(
        @ApplicationContext appContext: Context,
        coroutineScope: CoroutineScope
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = coroutineScope,
        produceFile = { appContext.preferencesDataStoreFile("app_settings_datastore") }
    )

    /**
     * Consumers depend only on the interface.
     */
    @Singleton
    @Provides
    fun providesAppResourceProvider(appResourceProvider: AppResourceProvider): IAppResourceProvider =
        appResourceProvider
}
