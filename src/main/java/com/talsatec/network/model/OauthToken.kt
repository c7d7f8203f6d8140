/*
 * Pairs an OAuth ID token with a nonce string.
 */
package com.talsatec.network.model

public data class OauthToken(
    val idToken: String,
    val nonce: String
)
