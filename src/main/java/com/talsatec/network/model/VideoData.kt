/*
 * Holds one video record as received from the network, with Gson binding each property to the
 * PascalCase JSON key named in its annotation.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, streamUrl, addedByUserId and dateTimeAdded are declared non-null, and dateTimeAdded
 * stays an unparsed string that callers must parse themselves.
 */
data class VideoData(
    @SerializedName("Id") val id: Long,
    @SerializedName("RemoteId") val remoteId: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("VideoCategoryId") val videoCategoryId: Long?,
    @SerializedName("VideoCategoryName") val videoCategoryName: String?,
    @SerializedName("ThumbnailUrl") val thumbnailURL: String?,
    @SerializedName("StreamUrl") val streamUrl: String,
    @SerializedName("DownloadUrl") val downloadUrl: String?,
    @SerializedName("AddedByUserId") val addedByUserId: Long,
    @SerializedName("AddedByUserName") val addedByUserName: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("DateTimeAdded") val dateTimeAdded: String,
    @SerializedName("Duration") val duration: Double?,
    @SerializedName("CanDownload") val canDownload: Boolean?,
    @SerializedName("AllowComments") val allowComments: Boolean?
)
