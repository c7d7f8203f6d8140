/*
 * Shows a scrollable game picker: a heading, a search filter, then either the list of game choices
 * or a "no results" message. The composable keeps no state of its own; the search text and search
 * mode come in as parameters, and every edit, mode change or game tap goes back out through the
 * matching callback. The caller must therefore pass the updated values back in before the filter
 * shows any change. The two previews render the list branch and the empty branch.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.AthleteFilterComposable
import com.talsatec.views.templateui.compose.ChoiceListComposable
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.model.Choice
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Parameters are taken as given; filtering of choiceItems by searchGame is left to the caller,
 * which must supply the already matching items.
 */
@Composable
fun GameListComposable(
    searchGame: String,
    isSearchMode: Boolean,
    choiceItems: List<Choice>,
    onSearchTextChanged: (String) -> Unit,
    onSearchModeUpdated: (Boolean) -> Unit,
    onGameClick: (Choice) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(com.talsatec.views.templateui.R.color.grey_98)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The font size reuses the dimension's raw number as sp, so a dimen of 16dp becomes 16sp
        // and scales with the user's font size setting.
        Text(
            text = stringResource(com.talsatec.resources.android.R.string.label_select_game),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(com.talsatec.kiosk_android.common.R.dimen.game_list_horizontal_padding),
                    vertical = dimensionResource(com.talsatec.kiosk_android.common.R.dimen.game_list_vertical_padding)
                ),
            color = colorResource(id = com.talsatec.views.templateui.R.color.grey_300),
            fontSize = dimensionResource(id = com.talsatec.kiosk_android.common.R.dimen.player_list_font_size).value.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Text changes and mode toggles are forwarded untouched, so the filter's shown state lags
        // until the caller recomposes with new values.
        AthleteFilterComposable(
            searchText = searchGame,
            isSearchMode = isSearchMode,
            onSearchTextChanged = onSearchTextChanged,
            onSearchModeUpdated = onSearchModeUpdated
        )
        // An empty list, whether there are no games at all or no games match the search, always
        // shows the same no-results message.
        if (choiceItems.isNotEmpty()) {
            ChoiceListComposable(
                modifier = Modifier.weight(1f),
                choiceItems = choiceItems,
                onChoiceClick = onGameClick
            )
        } else {
            EmptyStateComposable(
                modifier = Modifier.weight(1f),
                title = stringResource(com.talsatec.resources.android.R.string.label_no_results_found),
                message = stringResource(com.talsatec.resources.android.R.string.label_please_try_a_different_search_term)
            )
        }
    }
}

/**
 * Number of sample choices rendered by the non-empty preview.
 */
private const val COMPOSE_PREVIEW_ITEMS = 3

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewGameListComposableNotEmpty() {
    KitmanTheme {
        // The callbacks are no-ops, so taps and typing in the preview change nothing.
        GameListComposable(
            searchGame = "",
            isSearchMode = false,
            choiceItems = List(size = COMPOSE_PREVIEW_ITEMS, init = { ComposeUtils.createChoice() }),
            onSearchTextChanged = { _ -> },
            onSearchModeUpdated = { _ -> },
            onGameClick = { _ -> }
        )
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewGameListComposableEmpty() {
    KitmanTheme {
        // The empty list here drives the EmptyStateComposable branch.
        GameListComposable(
            searchGame = "",
            isSearchMode = false,
            choiceItems = emptyList(),
            onSearchTextChanged = { _ -> },
            onSearchModeUpdated = { _ -> },
            onGameClick = { _ -> }
        )
    }
}
