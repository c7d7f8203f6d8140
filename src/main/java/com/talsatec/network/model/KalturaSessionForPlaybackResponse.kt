/*
 * Gson maps the JSON keys "KS" and "ExpiresIn" onto a playback token and its expiry.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

public data class KalturaSessionForPlaybackResponse(
    @SerializedName("KS")
    public val token: String,
    @SerializedName("ExpiresIn")
    public val expiresIn: Long,
)
