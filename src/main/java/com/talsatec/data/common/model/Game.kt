package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * occurredAt is the server's ISO date text; score and opponentScore are the final result.
 */
data class Game(
    val id: Int,
    @SerializedName("occurred_at")
    val occurredAt: String,
    @SerializedName("organisation_team_name")
    val organisationTeamName: String,
    val score: Int,
    @SerializedName("opponent_score")
    val opponentScore: Int,
    val opponent: Type,
    val competition: String?,
    val squad: Type,
    @SerializedName("athlete_games")
    val athleteGames: List<AthleteGame>,
) : Serializable
