/*
 * Renders the game list screen in its Complete state, filled with three sample choices and no-op
 * callbacks, to show the populated layout without loading data.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.data.GameListFilter
import com.talsatec.kiosk_android.common.state.GameListState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

@Composable
fun GameListFilledScreen() {
    // Indices 0 to 2 give labels "Game 0" to "Game 2" with values "0" to "2".
    val games = List(3) { index ->
        ComposeUtils.createChoice(
            label = "Game $index",
            value = index.toString()
        )
    }

    GameListScreenComposable(
        gameListState = GameListState.Complete(
            games,
            GameListFilter(
                "Game",
                true
            )
        ),
        onReloadClick = {},
        onSearchModeUpdated = {},
        onSearchTextChanged = {},
        onGameClick = {}
    )
}
