/*
 * Two filter actions: toggling search mode, or choosing a game by string.
 */
package com.talsatec.kiosk_android.medicalforms.state

sealed interface GameListFilterAction {
    data class SearchMode(val isSearchMode: Boolean) : GameListFilterAction
    data class Game(val game: String) : GameListFilterAction
}
