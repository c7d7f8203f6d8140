/*
 * Gson maps a JSON identity object onto this class, which nests two TsoSeason values for the
 * current and previous season.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * PlayerId and StaffId are nullable, so the JSON may omit either.
 */
data class TsoIdentity(
    @SerializedName("UserId") val userId: Long,
    @SerializedName("TeamId") val teamId: Long,
    @SerializedName("PlayerId") val playerId: Long?,
    @SerializedName("StaffId") val staffId: Long?,
    @SerializedName("UserDisplayName") val userDisplayName: String,
    @SerializedName("ThisSeason") val thisSeason: TsoSeason,
    @SerializedName("LastSeason") val lastSeason: TsoSeason,
)
