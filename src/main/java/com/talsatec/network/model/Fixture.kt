/*
 * Describes one fixture between a home club and an away club, filled by Gson from the capitalised
 * JSON keys named in each SerializedName.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class Fixture(
    @SerializedName("FixtureId") val id: Long,
    @SerializedName("HomeClubId") val homeClubId: Long,
    @SerializedName("AwayClubId") val awayClubId: Long,
    @SerializedName("HomeTeamId") val homeTeamId: Long?,
    @SerializedName("AwayTeamId") val awayTeamId: Long?,
    @SerializedName("HomeClubName") val homeClubName: String,
    @SerializedName("AwayClubName") val awayClubName: String,
    @SerializedName("FixtureDateTimeDT") val fixtureDateTime: String,
)
