package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable

/**
 * Preview content with state = true so the dialog renders open.
 */
internal object ComposableSingletonsRedFlagDialogComposableKt2 {

    // Preview content: an open dialog with no-op callbacks
    val `lambda-2`: @Composable () -> Unit = {
        RedFlagDialogComposable(
            state = true,
            onDismiss = {},
            onRedFlagImageClick = {}
        )
    }
}
