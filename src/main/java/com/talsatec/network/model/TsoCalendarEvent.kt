/*
 * Calendar event read from JSON keys such as StartDate and EndDate, with its team nested as a
 * TsoTeam.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The start and end values stay raw strings, and nothing here parses or converts them.
 */
data class TsoCalendarEvent(
    @SerializedName("Id") val id: Int,
    @SerializedName("StartDate") val startDateTimeUtc: String,
    @SerializedName("EndDate") val endDateTimeUtc: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Team") val team: TsoTeam,
)
