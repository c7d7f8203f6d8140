/*
 * Maps OAuth client settings from snake_case JSON keys onto Kotlin properties for Gson.
 */
package com.talsatec.network.api.sso.model

import com.google.gson.annotations.SerializedName

data class OauthConfig(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("authorize_uri") val authorizeUri: String,
    @SerializedName("token_uri") val tokenUri: String,
)
