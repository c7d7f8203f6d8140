/*
 * Holds one composable lambda that renders GameListScreenComposable in the loading state.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.GameListState

/**
 * Singleton file for [GameListScreenComposable]
 */
object `ComposableSingletons$GameListScreenComposableKt` {
    /**
     * Passes the state and four empty callbacks by position, so their order must match the
     * parameter order of GameListScreenComposable.
     */
    internal var lambda_1: @Composable () -> Unit = {
        GameListScreenComposable(
            GameListState.Loading,
            {},
            {},
            {},
            {}
        )
    }
}
