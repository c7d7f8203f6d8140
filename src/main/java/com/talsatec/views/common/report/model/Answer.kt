package com.talsatec.views.common.report.model

import com.google.gson.annotations.SerializedName

/**
 * The answer [value] given to the question with id [questionId]; sent as is in a completed
 * questionnaire.
 */
open class Answer<K, V>(
    @SerializedName("question_id") val questionId: K,
    @SerializedName("value") val value: V,
)
