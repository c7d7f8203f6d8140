package com.talsatec.network.api.session.model

/**
 * Whether the server granted access to the TSO services, with the token when it did.
 */
sealed class TsoAuthResult {
    data class Authorized(val tsoAuth: TsoAuth) : TsoAuthResult()
    /**
     * Carries no token, because the server refused access.
     */
    object NotAuthorized : TsoAuthResult()
}
