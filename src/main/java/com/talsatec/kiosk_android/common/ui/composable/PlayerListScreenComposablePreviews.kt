/*
 * Shows PlayerListScreenComposable in the preview pane for four PlayerListState values: Loading,
 * Empty, Error, and a Complete state built from sample data. Each preview hands its state straight
 * to the screen and passes no-op lambdas for the reload, squad, search, sort and player actions.
 * The pane therefore shows how the screen renders each state, and interacting with it does
 * nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.kiosk_android.common.data.PlayerListFilter
import com.talsatec.kiosk_android.common.state.PlayerListState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * Loading, Empty and Error are passed without constructor arguments, so these three previews
 * differ only in which state is given.
 */
@Preview(name = "Loading", showBackground = true, widthDp = 800)
@Composable
private fun PlayerListScreenComposableLoading() {
    PlayerListScreenComposable(
        playerListState = PlayerListState.Loading,
        onReloadClick = { },
        onClickSquad = { },
        onSearchTextChanged = { },
        onSearchModeUpdated = { },
        onSortTypeUpdated = { },
        onPlayerClick = { }
    )
}

@Preview(name = "Empty", showBackground = true, widthDp = 800)
@Composable
private fun PlayerListScreenComposableEmpty() {
    PlayerListScreenComposable(
        playerListState = PlayerListState.Empty,
        onReloadClick = { },
        onClickSquad = { },
        onSearchTextChanged = { },
        onSearchModeUpdated = { },
        onSortTypeUpdated = { },
        onPlayerClick = { }
    )
}

@Preview(name = "Error", showBackground = true, widthDp = 800)
@Composable
private fun PlayerListScreenComposableError() {
    PlayerListScreenComposable(
        playerListState = PlayerListState.Error,
        onReloadClick = { },
        onClickSquad = { },
        onSearchTextChanged = { },
        onSearchModeUpdated = { },
        onSortTypeUpdated = { },
        onPlayerClick = { }
    )
}

@Preview(name = "List Success", showBackground = true, widthDp = 800)
@Composable
private fun PlayerListScreenComposableSuccess() {
    val squadOptions = listOf("National Squad", "International Squad")
    // Five items from ComposeUtils.createAthleteItem fill the list, so several rows render at
    // once.
    val athleteItems = List(5) { ComposeUtils.createAthleteItem() }
    // The filter keeps its constructor defaults, so the preview shows whatever search and sort
    // setting those defaults produce.
    val filter = PlayerListFilter()
    val state = PlayerListState.Complete(
        eventDescription = "Oct 16, 2023 vs Philadelphia",
        squadTabs = squadOptions,
        athleteItems = athleteItems,
        playerListFilter = filter
    )
    PlayerListScreenComposable(
        playerListState = state,
        onReloadClick = { },
        onClickSquad = { },
        onSearchTextChanged = { },
        onSearchModeUpdated = { },
        onSortTypeUpdated = { },
        onPlayerClick = { }
    )
}
