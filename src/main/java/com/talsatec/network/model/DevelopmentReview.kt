package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * A development report with its fields.
 */
data class DevelopmentReview(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("ReportDate")
    val reportDate: String,
    @SerializedName("DevelopmentReportType")
    val reportType: ReportTypeSummary,
    @SerializedName("AssignedFields")
    val assignedFields: List<AssignedField>,
)
