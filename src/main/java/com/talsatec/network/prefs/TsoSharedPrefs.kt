/*
 * Stores the JWT token and base API URL in SharedPreferences and mirrors each value read or
 * written in an in-memory map, so repeated reads skip the store. All accessors and clearAll are
 * synchronized on this instance, keeping map and store changes under one lock.
 */
package com.talsatec.network.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

/**
 * Implementation of a low level shared preferences controller.
 */
class TsoSharedPrefs @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : ITsoSharedPrefs {
    /**
     * Filled on first read or by a setter; clearAll empties it so the next read reloads from the
     * store.
     */
    private val cachedSharedPrefs: HashMap<String, String> = HashMap()

    @get:Synchronized
    @set:Synchronized
    override var jwtToken: String
        get() = cachedSharedPrefs.getOrPut(TSO_AUTH_TOKEN_PREF) {
            // A missing key yields an empty token, and that empty value is then cached.
            sharedPreferences.getString(TSO_AUTH_TOKEN_PREF, "").orEmpty()
        }
        set(token) {
            cachedSharedPrefs[TSO_AUTH_TOKEN_PREF] = token
            sharedPreferences.edit {
                putString(TSO_AUTH_TOKEN_PREF, token)
            }
        }

    @get:Synchronized
    @set:Synchronized
    override var baseApiUrl: String
        get() = cachedSharedPrefs.getOrPut(TSO_AUTH_TOKEN_API_URL_PREF) {
            sharedPreferences.getString(
                TSO_AUTH_TOKEN_API_URL_PREF,
                "https://api.example"
            ) ?: "https://api.example"
        }
        set(baseApiUrl) {
            cachedSharedPrefs[TSO_AUTH_TOKEN_API_URL_PREF] = baseApiUrl
            sharedPreferences.edit {
                putString(TSO_AUTH_TOKEN_API_URL_PREF, baseApiUrl)
            }
        }

    @Synchronized
    override fun clearAll() {
        // Wipes every entry in this preferences file, not only these two keys.
        cachedSharedPrefs.clear()
        sharedPreferences.edit {
            clear()
        }
    }

    companion object {
        const val TSO_SHARED_PREFS = "tso_shared_prefs"
        const val TSO_AUTH_TOKEN_PREF = "tso_auth_token_pref"
        const val TSO_AUTH_TOKEN_API_URL_PREF = "tso_auth_token_api_url_pref"
    }
}
