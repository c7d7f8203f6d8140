package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * A TSO team with the club it belongs to.
 */
data class TsoTeam(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Club") val club: TsoClub?,
)
