package com.talsatec.network.api.forms.model

/**
 * One choice of a form data source, such as a game event.
 */
data class DataSource(
    val value: String,
    val label: String,
)
