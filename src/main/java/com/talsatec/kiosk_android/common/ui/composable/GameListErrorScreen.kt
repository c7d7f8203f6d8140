/*
 * Renders the game list screen in its Error state; all its callbacks are no-ops, so a reload tap
 * triggers nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.GameListState

@Composable
fun GameListErrorScreen() {
    GameListScreenComposable(
        gameListState = GameListState.Error,
        onReloadClick = {},
        onSearchModeUpdated = {},
        onSearchTextChanged = {},
        onGameClick = {}
    )
}
