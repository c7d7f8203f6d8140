/*
 * Gson nests the LoginSso fields one level down, under the JSON key session.
 */
package com.talsatec.network.api.session.login.model

import com.google.gson.annotations.SerializedName

data class LoginSsoSession(
    @SerializedName("session")
    val loginSso: LoginSso,
)
