package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The template a new development report of one type is created from.
 */
data class CreateTemplate(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("AssignedFields")
    val assignedFields: List<AssignedField>,
)
