/*
 * Describes one comment on a video as Gson reads it from JSON, with every field bound to an
 * explicit key by @SerializedName. It holds the comment text and visibility, who added it and
 * whether it can be deleted, a link to a video clip with start and end times, and two separate
 * timestamps.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The keys "DateTimeAddedDT" and "DateTimeAdded" fill different fields, the first as a String and
 * the second as a TsoDate. Only parentVideoCommentsId, playerId and staffId are nullable in
 * Kotlin.
 */
data class VideoComment(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("VideoId")
    val videoId: Long,
    @SerializedName("Visible")
    val visible: Boolean,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("AddedByUser") val addedByUser: String,
    @SerializedName("ParentVideoCommentsId")
    val parentVideoCommentsId: Long?,
    @SerializedName("DateTimeAddedDT")
    val dateTimeAddedDt: String,
    @SerializedName("AddedByUserId")
    val addedByUserId: Long,
    @SerializedName("CanDelete")
    val canDelete: Boolean,
    @SerializedName("VideoClipId")
    val videoClipId: Long,
    @SerializedName("VideoClipTitle")
    val videoClipTitle: String,
    @SerializedName("VideoClipStartTime")
    val videoClipStartTime: Double,
    @SerializedName("VideoClipEndTime")
    val videoClipEndTime: Double,
    @SerializedName("DateTimeAdded")
    val dateTimeAdded: TsoDate,
    @SerializedName("PlayerId")
    val playerId: Long?,
    @SerializedName("StaffId") val staffId: Long?
)
