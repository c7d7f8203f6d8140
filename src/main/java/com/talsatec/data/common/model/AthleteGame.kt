package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One athlete's part in a game.
 */
data class AthleteGame(
    val id: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
    val duration: Int,
) : Serializable
