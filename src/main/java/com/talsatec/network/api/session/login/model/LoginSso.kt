/*
 * Gson maps these four strings (organisation id, ID token, nonce and device name) to snake_case
 * JSON keys.
 */
package com.talsatec.network.api.session.login.model

import com.google.gson.annotations.SerializedName

data class LoginSso(
    @SerializedName("organisation_id")
    val orgId: String,
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("device_name")
    val deviceName: String,
)
