package com.talsatec.views.templateui.model

/**
 * One selectable entry of a choice list. Form choices carry a [value]; athlete choices may carry a
 * [discipline] line and an availability [status] pill instead.
 */
data class Choice(
    val label: String,
    val value: String = "",
    val discipline: String? = null,
    val status: ChoiceStatus? = null,
)
