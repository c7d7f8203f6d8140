/*
 * Holds a person's name parts under an id, mapped by Gson from capitalised JSON keys, with only
 * the middle name nullable.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Marked so that JaCoCo leaves this class out of its coverage report.
 */
@ExcludeFromJacocoGeneratedReport
data class IdentityNameData(
    @SerializedName("Id") val id: Long,
    @SerializedName("Forename") val forename: String,
    @SerializedName("MiddleName") val middleName: String?,
    @SerializedName("Surname") val surname: String,
    @SerializedName("OfficialName") val officialName: String,
)
