package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

/**
 * attachmentId is what a form answer sends to refer to the uploaded file.
 */
data class PostAttachmentResponse(
    @SerializedName("attachment_id")
    val attachmentId: String?,
)
