/*
 * Describes a review type parsed by Gson, whose Club and Category values are nested objects built
 * from the Club and DevelopmentReportCategory keys.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DevelopmentReviewType(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("AllowPlayerToInitiate")
    val allowPlayerToInitiate: Boolean,
    @SerializedName("Club")
    val club: Club,
    @SerializedName("DevelopmentReportCategory")
    val category: Category
)
