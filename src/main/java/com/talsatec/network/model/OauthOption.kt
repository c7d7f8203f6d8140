/*
 * Describes one OAuth sign-in choice: display name, client id, authorize URI and token URI.
 */
package com.talsatec.network.model

public data class OauthOption(
    val displayName: String,
    val clientId: String,
    val authorizeUri: String,
    val tokenUri: String
)
