/*
 * Picks one composable for each GameState: a spinner while loading, the fragment's GamesView with
 * the loaded games, an empty-state message, or an error view. The fragment is passed in so this
 * content can reuse its GamesView and reach its view model.
 */
package com.talsatec.kiosk_android.games.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.games.state.GameState
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable

/**
 * The games screen's content for each state: the game list once loaded, with a retry on error.
 */
@Composable
fun GamesSurfaceContent(
    fragment: GamesFragment,
    state: State<GameState>,
) {
    // Reading state.value here makes this composable recompose whenever the State's value changes.
    when (val gameState = state.value) {
        GameState.Loading -> CircularIndeterminateProgressBar()
        is GameState.Complete -> fragment.GamesView(gameState.games)
        GameState.Empty -> EmptyStateComposable(
            message = stringResource(R.string.label_no_games_yet)
        )
        GameState.Error -> ErrorComposable(buttonClick = { fragment.viewModel.getGames() })
    }
}
