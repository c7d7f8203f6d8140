package com.talsatec.feature.common.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.common.user.OrgSquadManager

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
abstract class SharedPreferencesModule {

    companion object {
        @Provides
        @Singleton
        fun provideSquadAndOrgSharedPreferences(
            @ApplicationContext context: Context
        ): SharedPreferences {
            fun openEncrypted(): SharedPreferences {
                // The master key lives in the Android Keystore; AES256_GCM is the scheme
                // EncryptedSharedPreferences requires.
                val key = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                // Keys use deterministic AES256_SIV so lookups by name still work; values use
                // AES256_GCM.
                return EncryptedSharedPreferences.create(
                    context,
                    "SQUAD_AND_ORG_SHARED_PREF_FILE",
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }

            // Any Throwable from key creation or opening the encrypted file clears that file
            // and opens it encrypted once more.
            return try {
                openEncrypted()
            } catch (e: Throwable) {
                // Entries that can no longer be decrypted are cleared, then the file is opened
                // encrypted again; a second failure is not hidden.
                context.getSharedPreferences("SQUAD_AND_ORG_SHARED_PREF_FILE", Context.MODE_PRIVATE)
                    .edit().clear().commit()
                openEncrypted()
            }
        }
    }

    /**
     * Every IOrgSquadManager injection gets the same singleton OrgSquadManager.
     */
    @Binds
    @Singleton
    abstract fun bindOrgSquadManager(orgSquadManager: OrgSquadManager): IOrgSquadManager
}
