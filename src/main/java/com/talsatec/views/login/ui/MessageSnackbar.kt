package com.talsatec.views.login.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.fragment.app.Fragment
import com.talsatec.views.common.model.Message
import com.talsatec.views.templateui.compose.getDurationOfSnackbar
import timber.log.Timber

/**
 * Shows [message] as a snackbar for as long as its type asks; when the message has a link and its
 * action is tapped, the link opens in the browser from [fragment].
 */
internal suspend fun SnackbarHostState.showMessageSnackbar(message: Message, fragment: Fragment) {
    // This suspends until the snackbar is dismissed or its action is tapped.
    val result = showSnackbar(
        message = message.text,
        actionLabel = message.action,
        duration = getDurationOfSnackbar(message.type),
    )
    val link = message.link
    // The fragment may be detached while the snackbar shows, and startActivity would then throw.
    if (result == SnackbarResult.ActionPerformed && !link.isNullOrEmpty() && fragment.isAdded) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No activity to open the snackbar link")
        }
    }
}
