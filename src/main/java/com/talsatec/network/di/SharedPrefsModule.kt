/*
 * Supplies the app-private TSO preferences file as the SharedPreferences binding and puts
 * TsoSharedPrefs behind ITsoSharedPrefs, one instance each.
 */
package com.talsatec.network.di

import android.content.Context
import android.content.SharedPreferences
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.network.prefs.ITsoSharedPrefs
import com.talsatec.network.prefs.TsoSharedPrefs
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The TSO preferences file and its typed access.
 */
@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
abstract class SharedPrefsModule {

    companion object {
        /**
         * Values stay under this name; a different name would open a separate, empty file.
         */
        const val TSO_SHARED_PREFS_FILE = "tso_shared_prefs"

        @Provides
        @Singleton
        fun providesTsoSharedPrefs(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences(TSO_SHARED_PREFS_FILE, Context.MODE_PRIVATE)
    }

    @Binds
    @Singleton
    abstract fun bindTsoSharedPrefs(tsoSharedPrefs: TsoSharedPrefs): ITsoSharedPrefs
}
