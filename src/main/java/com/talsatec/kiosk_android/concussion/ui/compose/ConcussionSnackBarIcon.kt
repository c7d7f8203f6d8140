/*
 * Draws a close icon that fills whatever space its caller gives it, with the image from a drawable
 * resource and the accessibility description from a shared string resource.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.R

@Composable
internal fun ConcussionSnackBarIcon() {
    // fillMaxSize hands sizing to the enclosing container, so the icon has no size of its own.
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        contentDescription =
        stringResource(com.talsatec.resources.android.R.string.concussion_form_data_post_icon_description_close),
        modifier = Modifier
            .fillMaxSize()
    )
}
