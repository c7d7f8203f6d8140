package com.talsatec.network.api.questionnaires.model

import com.google.gson.annotations.SerializedName

/**
 * The answers one athlete gave to a questionnaire.
 */
data class CompletedQuestionnaire(
    val answers: List<Any>,
    @SerializedName("athlete_id")
    val athleteId: Int,
)
