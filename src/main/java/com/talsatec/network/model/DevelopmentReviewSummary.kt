/*
 * Holds one review summary read from JSON by Gson, each field bound to the key in its
 * SerializedName annotation.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DevelopmentReviewSummary(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ReportDate")
    val reportDate: String,
    @SerializedName("DevelopmentReportType")
    val reportType: ReportTypeSummary,
)
