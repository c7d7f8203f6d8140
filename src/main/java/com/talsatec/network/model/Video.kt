/*
 * Maps a video JSON object to Kotlin through Gson, with each property's JSON key given by its
 * @SerializedName annotation.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only thumbnailURL and videoCategory are nullable; the property names differ from the JSON keys,
 * so renaming a property is harmless but changing an annotation breaks mapping.
 */
data class Video(@SerializedName("Id") val id: Long,
            @SerializedName("Title") val title: String,
            @SerializedName("Thumbnail") val thumbnailURL: String?,
            @SerializedName("StreamUrl") val streamUrl: String,
            @SerializedName("RemoteId") val remoteId: String,
            @SerializedName("DateTimeAdded") val dateTimeAdded: String,
            @SerializedName("VideoCategory") val videoCategory: VideoCategory?,
            @SerializedName("UploadedByUser") val user: AddedByUser
) {

    /**
     * Inside Video this nested class is the one VideoCategory refers to, not the top-level class
     * of the same name.
     */
    data class VideoCategory(
        @SerializedName("Id") val id: Long,
        @SerializedName("Name") val name: String
    )
}
