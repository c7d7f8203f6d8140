/*
 * Previews the code input field with its placeholder over an empty value, using a bare Modifier
 * and callbacks that ignore submit and edits.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MfaInputCodePreview() {
    MfaInputCodeComposable(
        modifier = Modifier,
        placeholder = "Enter code",
        value = TextFieldValue(""),
        onSubmit = {},
        onValueChange = { }
    )
}
