/*
 * Renders the game list screen in its Empty state, with no-op callbacks so reload, search and game
 * taps do nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.GameListState

@Composable
fun GameListEmptyScreen() {
    GameListScreenComposable(
        gameListState = GameListState.Empty,
        onReloadClick = {},
        onSearchModeUpdated = {},
        onSearchTextChanged = {},
        onGameClick = {}
    )
}
