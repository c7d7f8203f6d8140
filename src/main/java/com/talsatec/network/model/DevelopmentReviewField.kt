package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * A field of a development report template.
 */
data class DevelopmentReviewField(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
)
