package com.talsatec.network.api.trainingandgames.model

import com.google.gson.annotations.SerializedName

/**
 * With null attributes the game is sent with no RPE.
 */
data class GameRPE(
    @SerializedName("athlete_games_attributes")
    val attributes: AthleteGameAttributes?,
)
