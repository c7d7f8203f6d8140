package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * ComposableSingletons class to hold the singleton lambdas for the GameListComposable
 */
object `ComposableSingletons$GameListComposableKt` {
    /**
     * Lists three games with an empty match name and manual game entry disabled.
     */
    internal var lambda_1: @Composable () -> Unit = {
        GameListComposable(
            matchName = "",
            isManualGameEnabled = false,
            games = List(3) {
                // The offset makes ids start at one: "Game 1", "Game 2", "Game 3".
                ComposeUtils.createChoice(id = "Game ${it + 1}")
            },
            onGameSelect = {},
            onManualGameSelect = {},
            onNavigateBack = {}
        )
    }

    /**
     * Covers the opposite case: a named match, no games, and manual entry enabled.
     */
    internal var lambda_2: @Composable () -> Unit = {
        GameListComposable(
            matchName = "Game name",
            isManualGameEnabled = true,
            games = emptyList(),
            onGameSelect = {},
            onManualGameSelect = {},
            onNavigateBack = {}
        )
    }
}
