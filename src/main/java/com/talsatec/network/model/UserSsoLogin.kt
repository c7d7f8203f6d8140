/*
 * Bundles orgId, idToken and nonce as three immutable, non-null strings with no extra logic.
 */
package com.talsatec.network.model

data class UserSsoLogin(
    val orgId: String,
    val idToken: String,
    val nonce: String)
