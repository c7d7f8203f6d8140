/*
 * Shows the message long-press actions in a modal bottom sheet with a white background and no drag
 * handle. The entries come from state.itemList, and the content receives the same callbacks
 * object. A dismiss request, such as tapping outside the sheet, calls onDismiss.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.state.MessageLongPressState

/**
 * Defines the content of the bottom sheet that is shown when a message is long-pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageLongPressBottomSheetComposable(
    state: MessageLongPressState,
    callbacks: MessageLongPressCallbacks,
) {
    // skipPartiallyExpanded = false lets the sheet rest half open, and navigationBarsPadding keeps
    // the items above the system navigation bar.
    ModalBottomSheet(
        onDismissRequest = { callbacks.onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        shape = BottomSheetDefaults.HiddenShape,
        containerColor = colorResource(id = R.color.white),
        dragHandle = {},
        content = {
            MessageLongPressComposable(
                modifier = Modifier.navigationBarsPadding(),
                itemList = state.itemList,
                callbacks = callbacks,
            )
        },
    )
}
