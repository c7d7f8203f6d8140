/*
 * Renders the game list screen locked in its Complete state with nothing to choose, so that layout
 * can be viewed alone.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.data.GameListFilter
import com.talsatec.kiosk_android.common.state.GameListState

@Composable
fun GameListEmptyListScreen() {
    GameListScreenComposable(
        gameListState = GameListState.Complete(
            choices = emptyList(),
            gameListFilter = GameListFilter(
                "Game",
                true
            )),
        onReloadClick = {},
        onSearchModeUpdated = {},
        onSearchTextChanged = {},
        onGameClick = {}
    )
}
