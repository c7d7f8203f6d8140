package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

/**
 * An uploaded file as the attachments endpoint returns it.
 */
data class Attachment(
    val id: Long,
    val url: String,
    @SerializedName("filename")
    val fileName: String?,
)
