/*
 * States of the games list; only Complete carries data, the loaded games.
 */
package com.talsatec.kiosk_android.games.state

import com.talsatec.data.common.model.Game

sealed interface GameState {
    object Loading : GameState
    object Empty : GameState
    object Error : GameState
    data class Complete(val games: List<Game>) : GameState
}
