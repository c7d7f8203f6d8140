/*
 * Gson reads the attachment from the JSON key attachment into this wrapper.
 */
package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
    @SerializedName("attachment")
    val attachment: Attachment,
)
