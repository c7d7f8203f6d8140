package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

/**
 * Marks the athlete absent; no RPE or minutes are sent.
 */
data class AthleteTrainingSessionAttributesUnattended(
    @SerializedName("id")
    val athleteTrainingSessionId: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
    @SerializedName("attended")
    val isAttended: Boolean = false,
) : AthleteTrainingSessionAttributesItem
