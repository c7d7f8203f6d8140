/*
 * Shows a player list screen whose content depends on which PlayerListState it is given: a shimmer
 * while loading, an empty-state text, an error view with a reload action, or the full list. The
 * Complete case passes the state's filter, tabs and items to PlayerListComposable and sends every
 * user action up through the callbacks unchanged. The Complete case also listens for messages
 * broadcast under a fixed key and shows each one as a snackbar at the bottom of the screen, then
 * clears it. The preview functions render each of the four states on a wide automotive device
 * profile.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.kiosk_android.common.data.PlayerListFilter
import com.talsatec.kiosk_android.common.state.PlayerListState
import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.model.Message
import com.talsatec.views.templateui.compose.AthleteShimmerLoadingComposable
import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.compose.AthleteSortType
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.views.templateui.compose.MessageBroadcastReceiverComposable
import com.talsatec.views.templateui.compose.SnackbarHostComposable
import com.talsatec.views.templateui.compose.getDurationOfSnackbar
import com.talsatec.views.templateui.model.AthleteItem
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Number of sample athletes built for the Complete preview.
 */
private const val COMPOSE_PREVIEW_ITEMS = 5

/**
 * Holds no list data of its own; only the snackbar host and a pending message live here, and both
 * exist only while the state is Complete.
 */
@Composable
fun PlayerListScreenComposable(
    playerListState: PlayerListState,
    onReloadClick: () -> Unit,
    onClickSquad: (Int) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchModeUpdated: (Boolean) -> Unit,
    onSortTypeUpdated: (AthleteSortType) -> Unit,
    onPlayerClick: (AthleteItem) -> Unit,
) {
    // The full-size Box gives every state the same background colour and supplies the align scope
    // the snackbar uses.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(com.talsatec.views.templateui.R.color.grey_98)),
    ) {
        // Exactly one branch renders per call, and only the Complete branch reads data from the
        // state; onReloadClick is used only by the Error branch.
        when (playerListState) {
            is PlayerListState.Loading -> {
                AthleteShimmerLoadingComposable()
            }
            is PlayerListState.Empty -> {
                EmptyStateComposable(
                    description = stringResource(com.talsatec.resources.android.R.string.label_no_players_yet)
                )
            }
            is PlayerListState.Error -> {
                ErrorComposable(onPrimaryActionClick = onReloadClick)
            }
            is PlayerListState.Complete -> {
                // Remembered inside the Complete branch, so a switch to Loading, Empty or Error
                // drops the host and any pending message with it.
                val snackbarHostState = remember { SnackbarHostState() }
                // rememberSaveable lets a message that has not been shown yet come back after the
                // saved state is restored, and a non-null value is what makes the snackbar appear.
                var message by rememberSaveable { mutableStateOf<Message?>(null) }
                // isLoading is fixed to false because the Loading branch above already covers
                // loading.
                PlayerListComposable(
                    eventDescription = playerListState.eventDescription,
                    selectedSquadIndex = playerListState.playerListFilter.selectedSquadIndex,
                    squadTabs = playerListState.squadTabs,
                    searchFullName = playerListState.playerListFilter.fullName,
                    isSearchActive = playerListState.playerListFilter.isSearchMode,
                    isLoading = false,
                    sortType = playerListState.playerListFilter.sortType,
                    athleteItems = playerListState.athleteItems,
                    onClickSquad = onClickSquad,
                    onSearchTextChanged = onSearchTextChanged,
                    onSearchModeUpdated = onSearchModeUpdated,
                    onSortTypeUpdated = onSortTypeUpdated,
                    onPlayerClick = onPlayerClick
                )
                // Each message received under this key replaces the pending one, which causes a
                // recomposition that shows it.
                MessageBroadcastReceiverComposable("emit_message_action_in_previous_screen_key") {
                    message = it
                }
                // The snackbar host is composed only while a message is pending.
                message?.let { originalMessage ->
                    SnackbarHostComposable(
                        state = snackbarHostState,
                        message = originalMessage,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                    // Keyed on the message, so a new message cancels the running effect and starts
                    // a fresh one. showSnackbar suspends until the snackbar is dismissed or times
                    // out. If the effect is cancelled early, the reset below is skipped, and the
                    // newer message stays pending.
                    LaunchedEffect(originalMessage) {
                        snackbarHostState.showSnackbar(
                            originalMessage.text,
                            duration = getDurationOfSnackbar(originalMessage.type)
                        )
                        // Clearing the message removes the host on the next recomposition, so the
                        // same message does not show again.
                        message = null
                    }
                }
            }
        }
    }
}

/**
 * Preview of the shimmer branch, left out of coverage reports by the annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, device = Devices.AUTOMOTIVE_1024p, widthDp = 1920, heightDp = 720)
private fun PreviewPlayerListScreenComposableLoading() {
    // The theme wrapper lets the previews use the app's colours and typography.
    KitmanTheme {
        PlayerListScreenComposable(
            playerListState = PlayerListState.Loading,
            onReloadClick = {},
            onClickSquad = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}

/**
 * Preview of the empty-state branch with its no-players text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, device = Devices.AUTOMOTIVE_1024p, widthDp = 1920, heightDp = 720)
private fun PreviewPlayerListScreenComposableEmpty() {
    KitmanTheme {
        PlayerListScreenComposable(
            playerListState = PlayerListState.Empty,
            onReloadClick = {},
            onClickSquad = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}

/**
 * Preview of the error branch; the reload callback does nothing here.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, device = Devices.AUTOMOTIVE_1024p, widthDp = 1920, heightDp = 720)
private fun PreviewPlayerListScreenComposableError() {
    KitmanTheme {
        PlayerListScreenComposable(
            playerListState = PlayerListState.Error,
            onReloadClick = {},
            onClickSquad = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}

/**
 * Preview of the full list, with two squad tabs and search mode on, so the search field shows its
 * text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, device = Devices.AUTOMOTIVE_1024p, widthDp = 1920, heightDp = 720)
private fun PreviewPlayerListScreenComposableComplete() {
    KitmanTheme {
        PlayerListScreenComposable(
            playerListState = PlayerListState.Complete(
                squadTabs = listOf(
                    "Squad 1",
                    "Squad 2"
                ),
                eventDescription = "Sample event description",
                athleteItems = List(COMPOSE_PREVIEW_ITEMS) {
                    // The status alternates with the index: ids 0, 2 and 4 get Completed(true),
                    // and ids 1 and 3 get Completed(false).
                    ComposeUtils.createAthleteItem(
                        id = it,
                        fullName = "Player $it",
                        status = AthleteItemStatus.Completed(it % 2 == 0)
                    )
                },
                playerListFilter = PlayerListFilter(
                    selectedSquadIndex = 0,
                    isSearchMode = true,
                    fullName = "Jordan Example",
                    sortType = AthleteSortType.Name
                )
            ),
            onReloadClick = {},
            onClickSquad = {},
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}
