package com.talsatec.network.prefs

/**
 * Defines the interface to access shared preferences relative to TSO.
 */
interface ITsoSharedPrefs {
    var jwtToken: String
    var baseApiUrl: String
    /**
     * Removes every stored TSO preference, including the token and the base API URL.
     */
    fun clearAll()
}
