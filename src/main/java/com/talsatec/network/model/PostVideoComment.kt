/*
 * Request body for posting a video comment, with JSON keys set by @SerializedName; the parent
 * comment id may be null.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class PostVideoComment(
    @SerializedName("VideoId") val videoId: Long,
    @SerializedName("Comment") val comment: String,
    @SerializedName("ParentVideoCommentsId") val parentVideoCommentsId: Long?,
)
