/*
 * Gson maps the device name, login and password strings to JSON keys, and only deviceName is
 * renamed, to device_name.
 */
package com.talsatec.network.api.session.login.model

import com.google.gson.annotations.SerializedName

data class SessionLoginData(
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String,
)
