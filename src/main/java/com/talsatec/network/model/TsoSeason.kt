/*
 * Gson reads a season's span twice here: as separate day, month and year integers, and as two
 * TsoDate values. It also reads a full and a short display label.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class TsoSeason(
    @SerializedName("StartDay") val startDay: Int,
    @SerializedName("StartMonth") val startMonth: Int,
    @SerializedName("StartYear") val startYear: Int,
    @SerializedName("EndDay") val endDay: Int,
    @SerializedName("EndMonth") val endMonth: Int,
    @SerializedName("EndYear") val endYear: Int,
    @SerializedName("SeasonDisplay") val seasonDisplay: String,
    @SerializedName("SeasonDisplayShort") val seasonDisplayShort: String,
    @SerializedName("StartDate") val startDate: TsoDate,
    @SerializedName("EndDate") val endDate: TsoDate,
)
