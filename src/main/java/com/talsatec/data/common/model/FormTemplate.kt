package com.talsatec.data.common.model

/**
 * A questionnaire template offered for selection.
 */
data class FormTemplate(
    val id: Int,
    val name: String,
)
