package com.talsatec.network

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.talsatec.network.model.Environment
import com.talsatec.network.model.NetworkURL
import io.reactivex.subjects.BehaviorSubject

/**
 * A class for storing details about pushing and pulling network requests to a server.
 * The controller stores and uses `android.content.SharedPreferences`.
 * If there is no server selected and the controller is accessed,
 * then the European server will be implicitly set as the default.
 *
 * @constructor Create empty Network url controller
 */
class NetworkUrlController (
    private val context: Context,
    private val environment: Environment = Environment.STAGING
    ) {
    companion object {
        const val NETWORK_PREFS = "NETWORK"
        const val NETWORK_PREF_KEY = "NETWORK_SERVER"

        // Server names
        private const val SERVER_NAME_US = "u7s8"
        const val SERVER_NAME_EU = "e3b4"
        private const val SERVER_NAME_GOV = "gvcd"
        private const val SERVER_NAME_NFL = "n1f2"

        val ALL_SERVERS = setOf(SERVER_NAME_EU, SERVER_NAME_US, SERVER_NAME_NFL, SERVER_NAME_GOV)

        // Airship properties
        private const val AIRSHIP_PROPS_EU = "airshipconfig.properties"
        private const val AIRSHIP_PROPS_US = "airshipconfig_us.properties"
        private const val AIRSHIP_PROPS_NFL = "airshipconfig_nfl.properties"
        private const val AIRSHIP_PROPS_GOV = "airshipconfig_gov.properties"

        // Dynamic link keys
        private const val DYNAMIC_LINK_KEY_BASE = "region="
        private const val DYNAMIC_LINK_KEY_US = DYNAMIC_LINK_KEY_BASE + SERVER_NAME_US
        private const val DYNAMIC_LINK_KEY_EU = DYNAMIC_LINK_KEY_BASE + SERVER_NAME_EU
        private const val DYNAMIC_LINK_KEY_GOV = DYNAMIC_LINK_KEY_BASE + SERVER_NAME_GOV
        private const val DYNAMIC_LINK_KEY_NFL_EAST = DYNAMIC_LINK_KEY_BASE + SERVER_NAME_NFL
    }

    /**
     * The enum's serverName values match ALL_SERVERS, but the controller itself compares the raw
     * strings rather than using this enum.
     */
    enum class ServerList(val serverName: String) {
        SERVER_EU(SERVER_NAME_EU),
        SERVER_US(SERVER_NAME_US),
        SERVER_NFL(SERVER_NAME_NFL),
        SERVER_GOV(SERVER_NAME_GOV);

        companion object {
            val serverNames get() = values().map(ServerList::serverName)
        }
    }

    private val cachedSharedPrefs = HashMap<String, String>()

    /**
     * The subject is seeded with the stored or default server, so a new subscriber always gets the
     * current server at once.
     */
    val networkServerSubject: BehaviorSubject<String> = BehaviorSubject.create<String>().apply {
        onNext(networkServer)
    }

    fun updateSharedPrefs(dynamicLink: Uri?) {
        // Each branch tests whether the link text contains "region=" plus a server name, and the
        // US key is checked first. A null link, or one with no known key, changes nothing.
        dynamicLink?.toString()?.run{
            when {
                contains(DYNAMIC_LINK_KEY_US) -> updateSelectedServer(SERVER_NAME_US)
                contains(DYNAMIC_LINK_KEY_EU)-> updateSelectedServer(SERVER_NAME_EU)
                contains(DYNAMIC_LINK_KEY_NFL_EAST)-> updateSelectedServer(SERVER_NAME_NFL)
                contains(DYNAMIC_LINK_KEY_GOV)-> updateSelectedServer(SERVER_NAME_GOV)
            }
        }
    }

    /**
     * Update the current network server with another.
     * Updates SharedPreferences as well as the subject, posting a new event to the subject's stream.
     *
     * @param serverName - the name of the server in string
     */
    @Synchronized
    fun updateSelectedServer(serverName: String) {
        // The in-memory cache is set before the preferences are written, so a later
        // getNetworkServer() call returns the new name without reading storage.
        cachedSharedPrefs[NETWORK_PREF_KEY] = serverName

        // Save new network server in shared preferences
        val prefs = context.getSharedPreferences(NETWORK_PREFS, Context.MODE_PRIVATE)
        prefs.edit {
            putString(NETWORK_PREF_KEY, serverName)
        }
        // Observers are told only after both the cache and the preferences hold the new name.
        networkServerSubject.onNext(serverName)
    }

    /**
     * Determine which network url to use.
     *
     * @return the network url for the current server
     */
    val networkURL: NetworkURL get() {
        val server = networkServer
        return when (server) {
            SERVER_NAME_US -> environment.type.us
            SERVER_NAME_NFL -> environment.type.nflEast
            SERVER_NAME_GOV -> environment.type.gov
            else -> environment.type.europe
        }
    }

    /**
     * Get network server from a link.
     *
     * @param dynamicLink - a dynamic link
     * @return - the network server name string
     */
    fun getNetworkServerFromLink(dynamicLink: Uri?): String? =
        when {
            // Unlike updateSharedPrefs, a null link is not skipped here. It becomes the text
            // "null", matches no key, and the result is null.
            dynamicLink.toString().contains(DYNAMIC_LINK_KEY_US) -> SERVER_NAME_US
            dynamicLink.toString().contains(DYNAMIC_LINK_KEY_EU) -> SERVER_NAME_EU
            dynamicLink.toString().contains(DYNAMIC_LINK_KEY_NFL_EAST) -> SERVER_NAME_NFL
            dynamicLink.toString().contains(DYNAMIC_LINK_KEY_GOV) -> SERVER_NAME_GOV
            else -> null
        }

    /**
     * Get the name of the current network server.
     *
     * @return - the server name string
     */
    val networkServer: String @Synchronized get() {
        // Storage is read at most once per instance. After that, every read comes from the cache
        // until updateSelectedServer replaces the value.
        var serverName: String? = cachedSharedPrefs[NETWORK_PREF_KEY]
        if (serverName == null) {
            val prefs = context.getSharedPreferences(NETWORK_PREFS, Context.MODE_PRIVATE)
            // EU is used when no value is stored. The default is cached but not written back to
            // preferences.
            serverName = prefs.getString(NETWORK_PREF_KEY, SERVER_NAME_EU)!!
            cachedSharedPrefs[NETWORK_PREF_KEY] = serverName
        }
        return serverName
    }

    /**
     * Get the name of the current Airship properties file to use.
     *
     * @return - the properties file name, or null if the server has none
     */
    fun getAirshipPropsName(): String? {
        val server = networkServer
        return when (server) {
            SERVER_NAME_US -> AIRSHIP_PROPS_US
            SERVER_NAME_EU -> AIRSHIP_PROPS_EU
            // Other servers have no properties file
            else -> {
                null
            }
        }
    }

}
