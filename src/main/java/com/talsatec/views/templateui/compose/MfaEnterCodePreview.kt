/*
 * Previews the enter-code screen with an empty title field; all three callbacks are no-ops, so
 * clicks and typing do nothing.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun MfaEnterCodePreview() {
    MfaEnterCodeComposable(
        title = TextFieldValue(""),
        onResetAuthenticatorClicked = { },
        onEnterRecoveryCodeClicked = { },
        textChangedListener = { }
    )
}
