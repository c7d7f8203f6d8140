package com.talsatec.network.api.forms.model

/**
 * The id of the stored answer set.
 */
data class PostFormResponse(
    val id: Long,
)
