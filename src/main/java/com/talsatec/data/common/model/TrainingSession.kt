package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * athleteTrainingSessions keeps the raw JSON objects; callers convert an entry to the network
 * model when they need one.
 */
data class TrainingSession(
    val id: Int,
    @SerializedName("occurred_at")
    val occurredAt: String,
    val loading: String,
    val duration: Int,
    val squad: Type,
    @SerializedName("training_session_type")
    val trainingSessionType: Type,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("athlete_training_sessions")
    val athleteTrainingSessions: List<Any>,
) : Serializable
