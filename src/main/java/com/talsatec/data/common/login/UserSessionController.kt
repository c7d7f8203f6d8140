/*
 * Keeps the auth token in encrypted shared preferences, behind an in-memory map and a
 * BehaviorSubject carrying the latest value. Store and clear update the map and the file, then
 * emit the token or an empty string; reads try the map first and fill it from the file. The
 * encrypted prefs are reopened on every call, so if opening fails, reads return null and writes
 * only emit. Also parses session data and removes legacy password prefs and accounts.
 */
package com.talsatec.data.common.login

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.talsatec.data.common.account.AccountHelper
import com.talsatec.data.common.model.Session
import com.talsatec.data.common.model.SessionResponse
import com.talsatec.data.common.utils.DataParser

import io.reactivex.subjects.BehaviorSubject

class UserSessionController(private val context: Context) {

    /**
     * Only the auth token key is ever put here; the three synchronized token methods share it.
     */
    private val cachedSharedPrefs = HashMap<String, String>()
    /**
     * Must stay declared after cachedSharedPrefs, since seeding calls getAuthToken; an empty
     * string stands for no token or unreadable prefs.
     */
    val authTokenSubject = BehaviorSubject.create<String>().apply {
        onNext(getAuthToken() ?: "")
    }

    @Synchronized
    fun storeAuthToken(token: String) {
        securePreferences()?.let { securePreferences ->
            securePreferences.edit().let {
                cachedSharedPrefs[SECURE_PREF_KEY_AUTH_TOKEN] = token
                it.putString(
                    SECURE_PREF_KEY_AUTH_TOKEN,
                    token
                )
                it.apply()
            }
        }
        // Emitted even when the prefs could not be opened and nothing was saved.
        authTokenSubject.onNext(token)
    }

    @Synchronized
    fun clearAuthToken() {
        securePreferences()?.let {
            securePreferences ->
            securePreferences.edit().let {
                // Clearing the whole cache drops every cached entry; the subject then emits
                // an empty string.
                cachedSharedPrefs.clear()
                it.remove(SECURE_PREF_KEY_AUTH_TOKEN)
                it.apply()
            }
        }
        authTokenSubject.onNext("")
    }

    @Synchronized
    fun getAuthToken(formattedEncoded: Boolean = false): String? = securePreferences()?.let { securePreferences ->
        (cachedSharedPrefs[SECURE_PREF_KEY_AUTH_TOKEN]
            ?: securePreferences.getString(SECURE_PREF_KEY_AUTH_TOKEN, null)
                )?.let { authToken ->
            cachedSharedPrefs.putIfAbsent(SECURE_PREF_KEY_AUTH_TOKEN, authToken)
            // Example: token "abc" with formattedEncoded gives "Basic YWJj", usable as an HTTP
            // Basic Authorization header.
            if (formattedEncoded)
                String.format(
                    HTTP_BASIC_AUTH_FORMAT,
                    Base64.encodeToString(
                        authToken.toByteArray(),
                        Base64.NO_WRAP
                    )
                ) else authToken
        }
    }


    fun parseSessionData(loginData: String): Session = (DataParser.parseData(SessionResponse::class.java, loginData) as SessionResponse).session

    /**
     * Deletes the legacy password shared preferences file
     * and removes the stored accounts
     */
    fun legacyCleanUp(authAccountType: String) {
        context.deleteSharedPreferences(LEGACY_PASSWORD_PREF_FILE)
        AccountHelper.setAuthAccountType(authAccountType)
        AccountHelper.deleteAccounts(context)
    }

    private fun securePreferences(): SharedPreferences? {
        return try {
            // Builder and create run on every call; no prefs instance is kept between calls.
            val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

            EncryptedSharedPreferences.create(
                context,
                SECURE_PREF_FILE,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Unreadable encrypted prefs are wiped so they can be recreated
            context.getSharedPreferences(SECURE_PREF_FILE, 0).edit().clear().apply()
            // Callers treat null as no storage: writes are skipped and getAuthToken returns null.
            null
        }
    }

    companion object {

        private const val LEGACY_PASSWORD_PREF_FILE = "DECIDE_ON_FILE_NAME"
        private const val LEGACY_PASSWORD_PREF_KEY = "DECIDE_ON_KEY"

        const val SECURE_PREF_FILE = "secure_prefs"
        const val SECURE_PREF_KEY_AUTH_TOKEN = "key_auth_token"

        const val HTTP_BASIC_AUTH_FORMAT = "Basic %s"
    }
}
