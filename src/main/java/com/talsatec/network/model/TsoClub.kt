/*
 * Minimal club record with an id and a name, read from the JSON keys Id and Name.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * JaCoCo leaves classes with this annotation out of its coverage report.
 */
@ExcludeFromJacocoGeneratedReport
data class TsoClub(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
)
