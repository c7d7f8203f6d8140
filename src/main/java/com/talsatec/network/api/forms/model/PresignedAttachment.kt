/*
 * Holds an attachment id, a URL and a string header map, which Gson fills from snake_case keys.
 */
package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

data class PresignedAttachment(
    @SerializedName("attachment_id")
    val attachmentId: Int,
    @SerializedName("s3_url")
    val url: String,
    @SerializedName("s3_headers")
    val headers: Map<String, String>,
)
