/*
 * One athlete's rpe and duration, sent nested inside TrainingSessionRPE.
 */
package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName

data class AthleteTrainingSessionRPEAttributes(
    val rpe: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
    val duration: Int,
)
