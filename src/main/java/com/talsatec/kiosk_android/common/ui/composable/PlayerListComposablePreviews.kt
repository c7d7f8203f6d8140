/*
 * Shows PlayerListComposable in the Compose preview pane at 800 dp wide, using fixed sample
 * inputs.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.templateui.compose.AthleteSortType

@Preview(name = "List Success", showBackground = true, widthDp = 800)
@Composable
private fun PlayerListComposablePreview() {
    // The athlete list is empty and every callback is a no-op, so only the surrounding controls
    // appear: the first squad is selected and the action button is hidden.
    PlayerListComposable(
        eventTitle = "Oct 16, 2023 vs Philadelphia",
        selectedSquadIndex = 0,
        squadOptions = listOf("National Squad", "International Squad"),
        searchBoxHint = "Player name",
        isSearchBoxHintVisible = true,
        isActionButtonVisible = false,
        athletesListSortType = AthleteSortType.Name,
        athleteItems = emptyList(),
        onSelectSquad = { },
        onChangeSearch = { },
        onSearchFocusChange = { },
        onSortChange = { },
        onAthleteClick = { }
    )
}
