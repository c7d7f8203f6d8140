package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

/**
 * An image uploaded for a form header.
 */
data class FormImageAttachment(
    val id: Long,
    val url: String,
    @SerializedName("filename")
    val fileName: String?,
)
