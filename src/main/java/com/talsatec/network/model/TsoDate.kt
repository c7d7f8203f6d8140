/*
 * Holds one date-time that Gson reads from the JSON keys IsoDateTime, CleanIsoDateTime and IsUtc.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class TsoDate(
    @SerializedName("IsoDateTime") val isoDateTime: String,
    @SerializedName("CleanIsoDateTime") val cleanIsoDateTime: String,
    @SerializedName("IsUtc") val isUtc: Boolean,
)
