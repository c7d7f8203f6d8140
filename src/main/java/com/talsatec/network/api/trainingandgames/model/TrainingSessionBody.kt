package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps either a new individual session or the attributes of an existing session's athlete;
 * Gson writes the runtime type's fields.
 */
data class TrainingSessionBody(
    @SerializedName("training_session")
    val trainingSession: Any,
)
