/*
 * Previews the recovery-code screen with an empty code field; its button and text callbacks do
 * nothing in the preview.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun MfaEnterRecoveryCodePreview() {
    MfaEnterRecoveryCodeComposable(
        recoveryCode = TextFieldValue(""),
        onEnterRecoveryCodeClicked = { },
        textChangedListener = { }
    )
}
