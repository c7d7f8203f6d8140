package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * The value entered for one field of a development report.
 */
data class CompletedField(
    @SerializedName("DevelopmentReportFieldId")
    val fieldId: Long,
    @SerializedName("Value")
    val value: String?,
)
