/*
 * Request body for updating a development report, with JSON keys set by @SerializedName rather
 * than property names.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The report date and status are plain strings with no format checked here, and fixtureId may be
 * null.
 */
data class PutDevelopmentReportRequest(
    @SerializedName("Id") val id: Long,
    @SerializedName("PlayerId") val playerId: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("ReportDate") val reportDate: String,
    @SerializedName("CompletedFields") val completedFields: List<CompletedField>,
    @SerializedName("FixtureId") val fixtureId: Long?,
    @SerializedName("Status") val status: String
)
