package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * ComposableSingletons class to hold the singleton lambdas for the GameListComposable
 */
object `ComposableSingletons$GameListComposableKt` {
    /**
     * Lists three games with an empty search and search mode off.
     */
    internal var lambda_1: @Composable () -> Unit = {
        GameListComposable(
            searchGame = "",
            isSearchMode = false,
            choiceItems = List(3) {
                // The offset makes labels start at one: "Game 1", "Game 2", "Game 3".
                ComposeUtils.createChoice(label = "Game ${it + 1}")
            },
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {}
        )
    }

    /**
     * Covers the opposite case: a search text, no games, and search mode on.
     */
    internal var lambda_2: @Composable () -> Unit = {
        GameListComposable(
            searchGame = "Game name",
            isSearchMode = true,
            choiceItems = emptyList(),
            onSearchTextChanged = {},
            onSearchModeUpdated = {},
            onGameClick = {}
        )
    }
}
