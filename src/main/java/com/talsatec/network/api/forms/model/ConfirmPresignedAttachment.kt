package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

/**
 * The attachment once its upload is confirmed.
 */
data class ConfirmPresignedAttachment(
    @SerializedName("attachment_id")
    val attachmentId: Int,
)
