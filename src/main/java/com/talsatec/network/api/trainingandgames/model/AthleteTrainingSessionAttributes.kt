/*
 * The attended form of an athlete's training-session attributes: id, RPE (which may be null),
 * attendance and minutes, written under the server's short keys.
 */
package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

data class AthleteTrainingSessionAttributes(
    @SerializedName("id")
    val athleteTrainingSessionId: Int,
    @SerializedName("rpe")
    val rpeScore: Int?,
    @SerializedName("attended")
    val isAttended: Boolean,
    @SerializedName("duration")
    val minutesElapsed: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
) : AthleteTrainingSessionAttributesItem
