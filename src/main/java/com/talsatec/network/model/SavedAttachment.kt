/*
 * JSON wrapper for a list of attachment files, under the lowercase key "files".
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class SavedAttachment(
    @SerializedName("files") val files: List<AttachmentFile>
)
