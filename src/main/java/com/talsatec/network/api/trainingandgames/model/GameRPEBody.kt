/*
 * Request body for a game RPE patch, holding GameRPE under game.
 */
package com.talsatec.network.api.trainingandgames.model

data class GameRPEBody(
    val game: GameRPE,
)
