/*
 * Draws the game list screen by choosing one view for the current GameListState: a shimmer
 * placeholder while loading, an empty-state message with a calendar icon, a retry view on error,
 * or the searchable list once data is complete. The screen keeps no state of its own; it reads
 * everything from the state passed in and hands each user action back through the caller's
 * callbacks. The previews below render each of these states inside KitmanTheme, with callbacks
 * that do nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.kiosk_android.common.model.Game
import com.talsatec.kiosk_android.common.data.GameListFilter
import com.talsatec.kiosk_android.common.state.GameListState
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.views.templateui.compose.OptionShimmerLoadingComposable
import com.talsatec.views.templateui.model.Choice
import com.talsatec.views.templateui.model.ChoiceStatus
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Stateless entry point for the screen. The caller owns GameListState and must recompose with a
 * new state for anything to change, because every callback here only reports the event upward.
 */
@Composable
fun GameListScreenComposable(
    gameListState: GameListState,
    onReloadClick: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchModeUpdated: (Boolean) -> Unit,
    onGameClick: (Choice) -> Unit,
) {
    // The box fills the available space and paints one grey background, so every state view sits
    // on the same backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_98)),
    ) {
        // Each branch draws exactly one full-screen view, and only the Complete branch reads data
        // from the state.
        when (gameListState) {
            is GameListState.Loading -> {
                OptionShimmerLoadingComposable()
            }
            is GameListState.Empty -> {
                // The label comes from the shared resources module rather than the template R
                // imported above, so both resource sets must be on the classpath.
                EmptyStateComposable(
                    text = stringResource(com.talsatec.resources.android.R.string.label_no_games_yet),
                    icon = Icons.Default.CalendarMonth
                )
            }
            is GameListState.Error -> {
                // Pressing retry only calls the caller's onReloadClick; the screen stays on Error
                // until the caller supplies a new state.
                ErrorComposable(
                    onReloadClick = {
                        onReloadClick()
                    },
                )
            }
            is GameListState.Complete -> {
                // As the previews show, the filter's game field holds the game's name string, not
                // a Game object.
                val game = gameListState.gameListFilter.game
                val searchMode = gameListState.gameListFilter.isSearchMode
                val choices = gameListState.choices
                // The first three arguments are positional, so they must keep GameListComposable's
                // parameter order: game, then search mode, then choices.
                GameListComposable(
                    game,
                    searchMode,
                    choices,
                    onSearchTextChanged = { onSearchTextChanged(it) },
                    onSearchModeUpdated = { onSearchModeUpdated(it) },
                    onGameClick = { onGameClick(it) },
                )
            }
        }
    }
}

/**
 * Previews
 */
private const val COMPOSE_PREVIEW_ITEMS = 3

/**
 * The annotation leaves preview code out of the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewGameListScreenLoading() {
    KitmanTheme {
        // The callbacks are empty because previews only need a static render for one state.
        GameListScreenComposable(
            gameListState = GameListState.Loading,
            onReloadClick = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewGameListScreenError() {
    KitmanTheme {
        GameListScreenComposable(
            gameListState = GameListState.Error,
            onReloadClick = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewGameListScreenEmpty() {
    KitmanTheme {
        GameListScreenComposable(
            gameListState = GameListState.Empty,
            onReloadClick = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {},
        )
    }
}

/**
 * Shows a filled list with three choices in two statuses, so more than one status style appears in
 * a single render.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewGameListScreenCompleteResults() {
    KitmanTheme {
        // A Game is built here only so its name can be read into the filter.
        GameListScreenComposable(
            gameListState = GameListState.Complete(
                gameListFilter = GameListFilter(
                    game = Game(
                        date = "",
                        id = 0,
                        isHome = true,
                        logoUrl = "",
                        name = "Home vs. Opposite"
                    ).name,
                    isSearchMode = false
                ),
                choices = listOf(
                    Choice(
                        label = "Alex Sample",
                        discipline = "Football - 1st Team",
                        status = ChoiceStatus.Out
                    ),
                    Choice(
                        label = "Jamie Example",
                        discipline = "Football - Ladies",
                        status = ChoiceStatus.Rehab
                    ),
                    Choice(
                        label = "Robin Placeholder",
                        discipline = "Football - 1st Team",
                        status = ChoiceStatus.Out
                    )
                )
            ),
            onReloadClick = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {},
        )
    }
}

/**
 * Shows the Complete state with search mode on and an empty choice list. This differs from the
 * Empty branch: the list view is still drawn, just with nothing in it.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewGameListScreenCompleteNoFilteredResults() {
    // The data repeats the results preview except for search mode and the empty choices, so the
    // two renders can be compared side by side.
    KitmanTheme {
        GameListScreenComposable(
            gameListState = GameListState.Complete(
                gameListFilter = GameListFilter(
                    game = Game(
                        date = "",
                        id = 0,
                        isHome = true,
                        logoUrl = "",
                        name = "Home vs. Opposite"
                    ).name,
                    isSearchMode = true
                ),
                choices = emptyList()
            ),
            onReloadClick = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {},
        )
    }
}
