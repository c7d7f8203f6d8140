/*
 * Gson nests the SessionLoginData fields under the JSON key session.
 */
package com.talsatec.network.api.session.login.model

import com.google.gson.annotations.SerializedName

data class SessionLogin(
    @SerializedName("session")
    val sessionLoginData: SessionLoginData,
)
