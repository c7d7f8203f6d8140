/*
 * Wraps one attended or unattended athlete entry under athlete_training_sessions_attributes for a
 * session update.
 */
package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

data class AthleteTrainingSessionAttributesBody(
    @SerializedName("athlete_training_sessions_attributes")
    val attributes: AthleteTrainingSessionAttributesItem,
)
