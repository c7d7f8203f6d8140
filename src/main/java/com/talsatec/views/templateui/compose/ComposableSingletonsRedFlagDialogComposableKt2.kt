package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable

/**
 * Preview content: the phone layout of the dialog.
 */
internal object ComposableSingletonsRedFlagDialogComposableKt2 {

    // Preview content: an open dialog with no-op callbacks
    val `lambda-2`: @Composable () -> Unit = {
        RedFlagDialogComposable(
            isTablet = false,
            onClickNext = {},
            onDismiss = {}
        )
    }
}
