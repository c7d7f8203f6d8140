package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The category of a development report type.
 */
data class Category(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
)
