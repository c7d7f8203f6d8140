/*
 * Holds the default Kaltura API base URL, internal to this module.
 */
package com.talsatec.network.constants

internal object KalturaNetworkConstants {
    const val DEFAULT_KALTURA_BASE_URL = "https://www.kaltura.com/api_v3/"
}
