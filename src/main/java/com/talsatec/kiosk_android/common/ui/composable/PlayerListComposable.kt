/*
 * Renders a stateless player-selection screen: an optional event card, a heading, squad tabs, a
 * search and sort filter bar, then either the athlete list or an empty state. Every value shown
 * comes in as a parameter, and every user action goes back out through a callback. This leaves the
 * caller to own the selected squad, the search text and mode, the sort type and the items. The
 * only local state is a coroutine scope and a list scroll state, which the tab handler uses to
 * jump back to the top after a squad change. Two previews cover the populated and empty branches.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.common.R
import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.AthleteFilterComposable
import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.compose.AthleteListComposable
import com.talsatec.views.templateui.compose.AthleteSortType
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.EventComposable
import com.talsatec.views.templateui.compose.TabComposable
import com.talsatec.views.templateui.model.AthleteItem
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.launch
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.templateui.R as TemplateR

@Composable
internal fun PlayerListComposable(
    eventDescription: String,
    selectedSquadIndex: Int,
    squadTabs: List<String>,
    searchFullName: String,
    isSearchActive: Boolean,
    isLoading: Boolean,
    sortType: AthleteSortType,
    athleteItems: List<AthleteItem>,
    onClickSquad: (Int) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchModeUpdated: (Boolean) -> Unit,
    onSortTypeUpdated: (AthleteSortType) -> Unit,
    onPlayerClick: (AthleteItem) -> Unit
) {
    // Needed because scrollToItem is a suspend function; the scope is tied to this composition, so
    // a pending scroll is cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same list state goes to both the tab handler and AthleteListComposable, so the handler
    // can move the list it drives; remembering it keeps the scroll position across recompositions.
    val scrollState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = colorResource(TemplateR.color.grey_98)),
    ) {
        // An empty or whitespace-only description hides the event card completely; for example
        // "Oct 16, 2023 vs Philadelphia" is shown as the card's date under the game label, while
        // "" shows nothing.
        eventDescription.takeIf { it.isNotBlank() }?.let {
            EventComposable(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(R.dimen.player_list_top_padding))
                    .padding(horizontal = dimensionResource(R.dimen.player_list_horizontal_padding)),
                eventType = stringResource(ResourcesR.string.label_game),
                date = eventDescription
            )
        }
        // The font size comes from a dimension resource whose numeric value is reused as sp, so a
        // 16dp resource gives 16sp text.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.player_list_top_padding))
                .padding(bottom = dimensionResource(R.dimen.player_list_bottom_padding))
                .padding(horizontal = dimensionResource(R.dimen.player_list_horizontal_padding)),
            text = stringResource(ResourcesR.string.label_select_player),
            color = colorResource(TemplateR.color.grey_300),
            fontSize = dimensionResource(R.dimen.player_list_font_size).value.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Reports the new index first, then launches a scroll back to item 0 so the newly selected
        // squad does not open at the previous squad's offset; the scroll runs asynchronously after
        // the callback returns.
        TabComposable(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.player_list_horizontal_padding)),
            tabs = squadTabs,
            selectedTabIndex = selectedSquadIndex,
            selectedTabChange = { index ->
                onClickSquad(index)
                coroutineScope.launch {
                    scrollState.scrollToItem(0)
                }
            }
        )
        // Each lambda forwards its argument unchanged to the matching caller callback.
        AthleteFilterComposable(
            searchFullName = searchFullName,
            isSearchActive = isSearchActive,
            athleteSortType = sortType,
            onSearchTextChanged = { newStr -> onSearchTextChanged(newStr) },
            onSearchModeUpdated = { active -> onSearchModeUpdated(active) },
            onSortTypeUpdated = { sortBy -> onSortTypeUpdated(sortBy) })

        // An empty list always selects the empty state, whatever isLoading is; isLoading only
        // reaches the list when there are items to show.
        if (athleteItems.isNotEmpty()) {
            AthleteListComposable(
                modifier = Modifier.weight(1f),
                players = athleteItems,
                isLoading = isLoading,
                listState = scrollState,
                onPlayerClick = { item -> onPlayerClick(item) }
            )
        } else {
            // weight(1f) gives the empty state whatever height is left below the filter bar, as it
            // does for the list.
            EmptyStateComposable(
                modifier = Modifier.weight(1f),
                title = stringResource(ResourcesR.string.label_no_results_found),
                body = stringResource(ResourcesR.string.label_please_try_a_different_search_term)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewPlayerListComposableNotEmpty() {
    // Holding the selection in rememberSaveable lets tab clicks in interactive preview actually
    // move the highlighted tab through onClickSquad.
    var selectedIndex by rememberSaveable { mutableStateOf(0) }

    KitmanTheme {
        PlayerListComposable(
            eventDescription = "Oct 16, 2023 vs Philadelphia",
            selectedSquadIndex = selectedIndex,
            squadTabs = listOf("National Squad", "International Squad"),
            searchFullName = "",
            isSearchActive = false,
            isLoading = false,
            sortType = AthleteSortType.Name,
            athleteItems = List(5) {
                // Builds five identical completed items so the populated branch has rows to draw.
                ComposeUtils.createAthleteItem(
                    fullName = "David Jones",
                    position = "Goalkeeper",
                    status = AthleteItemStatus.Completed(isCompleted = true)
                )
            },
            onClickSquad = { index -> selectedIndex = index },
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewPlayerListComposableEmpty() {
    KitmanTheme {
        // A blank description hides the event card, and an active search for "Test" with no items
        // exercises the empty-state branch.
        PlayerListComposable(
            eventDescription = "",
            selectedSquadIndex = 0,
            squadTabs = listOf("National Squad", "International Squad"),
            searchFullName = "Test",
            isSearchActive = true,
            isLoading = false,
            sortType = AthleteSortType.Name,
            athleteItems = emptyList(),
            onClickSquad = { /* do nothing */ },
            onSearchTextChanged = { /* do nothing */ },
            onSearchModeUpdated = {},
            onSortTypeUpdated = {},
            onPlayerClick = {}
        )
    }
}
