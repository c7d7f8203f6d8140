package com.talsatec.feature.forms.ui.fragment

import androidx.compose.material.SnackbarHostState
import com.talsatec.views.common.model.Message
import com.talsatec.views.templateui.compose.getDurationOfSnackbar

/**
 * Shows [message] as a snackbar while it is still the message to show ([currentMessage]).
 */
suspend fun SnackbarHostState.showSnackBarEffect(message: Message, currentMessage: Message?) {
    // A message replaced before this runs is skipped. showSnackbar suspends until the snackbar is
    // dismissed.
    if (message == currentMessage) {
        showSnackbar(message.text, duration = getDurationOfSnackbar(message.type))
    }
}
