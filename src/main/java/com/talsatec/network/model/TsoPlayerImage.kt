/*
 * Gson maps a player id to a name and an image URL, and both may be null.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class TsoPlayerImage(
    @SerializedName("PlayerId") val playerId: Long,
    @SerializedName("PlayerName") val playerName: String?,
    @SerializedName("PlayerImageUrl") val playerImageUrl: String?,
)
