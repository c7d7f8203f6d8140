/*
 * Previews the OAuth options dialog with three options and a newly built callback object.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.templateui.utils.ComposeUtils

@Preview
@Composable
fun OauthOptionsDialogPreview() {
    // Calls createOauthOption three times, once per list entry.
    val options = List(3) { ComposeUtils.createOauthOption() }
    OauthOptionsDialogComposable(
        oauthOptions = options,
        callbacks = OauthOptionsDialogCallback()
    )
}
