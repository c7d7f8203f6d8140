package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The document a downloaded attachment file belongs to.
 */
data class Document(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
)
