/*
 * Response body whose games key holds the list of games.
 */
package com.talsatec.data.common.model

data class GamesResponse(
    val games: List<Game>,
)
