/*
 * Gson model of a file attachment with snake_case keys, wrapping a Document alongside its id and
 * file name.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class AttachmentFile(
    @SerializedName("id")
    val id: Int,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("document")
    val document: Document
)
