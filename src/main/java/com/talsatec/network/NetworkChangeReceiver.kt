package com.talsatec.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device is online.
 */
object NetworkChangeReceiver {
    /**
     * True when the active network reaches the internet.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // No connectivity service, or no active network, counts as offline.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // INTERNET means the network claims to reach the internet, which is not the same as a
        // validated connection.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
