package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One athlete's part in a training session; duration is in minutes.
 */
data class AthleteTrainingSession(
    val id: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
    val duration: Int,
) : Serializable
