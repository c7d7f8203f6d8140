/*
 * Wraps the athlete attributes body under training_session for a session RPE update.
 */
package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

data class TrainingSessionRPEBody(
    @SerializedName("training_session")
    val trainingSession: AthleteTrainingSessionAttributesBody,
)
