package com.talsatec.data.common.model

/**
 * Groups questions of a questionnaire under one id and name.
 */
data class QuestionGroup(
    val id: Int,
    val name: String,
)
