package com.talsatec.kiosk_android.networking

/**
 * An exception that indicates that the request failed due to an HTTP 401 response.
 */
class HttpUnauthorizedException(cause: String?) : Exception(cause)
