package com.talsatec.network.api.session.sessionrefresh

import com.talsatec.network.api.session.model.TsoAuthResult

/**
 * Receives the outcome of a [SessionRefreshRequest].
 */
interface SessionRefreshInterface {
    /**
     * The server rejected the session; other failures go to onSessionRefreshError instead.
     */
    fun onSessionRefreshUnauthorized()

    /**
     * [sessionData] is the session response body.
     */
    fun onSessionRefreshSuccessful(tsoAuthResult: TsoAuthResult, sessionData: String)

    fun onSessionRefreshError()
}
