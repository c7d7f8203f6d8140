package com.talsatec.network.api.base

/**
 * Receives the outcome of a callback request; the tag names the request.
 */
interface BaseRequestListener {
    fun onRequestSuccessful(response: String?, requestTag: String)
    /**
     * There is no tag, so every 401 is handled alike.
     */
    fun onRequestUnauthorized(unauthorizedResponse: String?)
    fun onRequestError(errorResponse: String?, errorCode: Int?, requestTag: String)
}
