package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * A new individual training session with one athlete's RPE.
 */
data class TrainingSessionRPE(
    @SerializedName("athlete_id")
    val athleteId: Int,
    @SerializedName("athlete_training_sessions_attributes")
    val attributes: AthleteTrainingSessionRPEAttributes,
    @SerializedName("occurred_at")
    val occurredAt: String,
    @SerializedName("organisation_id")
    val organisationId: Int,
    @SerializedName("squad_id")
    val squadId: Int,
    @SerializedName("training_session_type_id")
    val typeId: Int,
)
