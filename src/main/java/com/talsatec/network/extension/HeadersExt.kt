/*
 * Reads the two TSO auth headers from an OkHttp header set and turns them into an authorization
 * result.
 */
package com.talsatec.network.extension

import com.talsatec.network.api.session.model.TsoAuth
import com.talsatec.network.api.session.model.TsoAuthResult
import okhttp3.Headers

internal fun Headers.parseTsoTokenData() : TsoAuthResult {
    val tsoAuthToken = this.get("X-auth_token_tso")
    val tsoAuthUrl = this.get("X-auth_token_tso_api_url")
    // Both headers must be present and non-blank. If either is missing or only whitespace, the
    // result is NotAuthorized and no partial TsoAuth is built.
    return if (tsoAuthToken.isNullOrBlank() || tsoAuthUrl.isNullOrBlank())
        TsoAuthResult.NotAuthorized
    else
        TsoAuthResult.Authorized(
                TsoAuth(
                        authToken = tsoAuthToken,
                        baseUrl = tsoAuthUrl
                )
        )
}
