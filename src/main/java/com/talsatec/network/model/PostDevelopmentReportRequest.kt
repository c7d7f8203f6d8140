/*
 * Gson writes this body under the PascalCase keys shown: player, report type, name, date string,
 * completed fields and an optional fixture id.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class PostDevelopmentReportRequest(
    @SerializedName("PlayerId")
    val playerId: Long,
    @SerializedName("DevelopmentReportTypeId")
    val reportTypeId: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ReportDate")
    val reportDate: String,
    @SerializedName("CompletedFields")
    val completedFields: List<CompletedField>,
    @SerializedName("FixtureId")
    val fixtureId: Long?
)
