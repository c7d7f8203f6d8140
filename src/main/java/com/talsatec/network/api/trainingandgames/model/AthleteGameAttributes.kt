/*
 * One athlete's RPE for a game, keyed by id and athlete_id.
 */
package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

data class AthleteGameAttributes(
    val id: Int,
    val rpe: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
)
