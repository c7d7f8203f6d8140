/*
 * Holds module-internal defaults for Tso API requests: base URL, timeout, app name, content
 * headers, attachment name and two page sizes, the video one typed Long.
 */
package com.talsatec.network.constants

internal object TsoNetworkConstants {
    const val DEFAULT_TSO_API_URL = "https://coreapi.example"
    const val DEFAULT_TSO_TIMEOUT = 30L
    const val DEFAULT_TSO_APP_NAME = "footballpma"
    const val DEFAULT_TSO_CONTENT_TYPE = "application/json"
    const val DEFAULT_TSO_HTTP_ACCEPT = "application/vnd.kitman.api-v5+json"
    const val DEFAULT_TSO_POST_ATTACHMENT: String = "attachment"
    const val DEFAULT_TSO_VIDEO_PAGE_SIZE = 10L
    const val DEFAULT_TSO_PAGE_SIZE = 20
}
