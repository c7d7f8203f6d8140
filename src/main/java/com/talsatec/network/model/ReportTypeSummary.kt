/*
 * Lighter form of a report type: its name plus a ClubSummary instead of a full Club.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class ReportTypeSummary(
    @SerializedName("Name") val name: String,
    @SerializedName("Club") val club: ClubSummary,
)
