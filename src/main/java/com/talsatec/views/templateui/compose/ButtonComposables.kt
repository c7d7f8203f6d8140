package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TEXT_ONLY is the only content kind, so every button in this file draws text alone.
 */
enum class ButtonContentType {
    TEXT_ONLY,
}

/**
 * A borderless text button. [type] is the same input as [contentType] under another call-site
 * name.
 */
@Composable
fun SubtleButtonComposable(
    text: String,
    modifier: Modifier = Modifier,
    contentType: ButtonContentType = ButtonContentType.TEXT_ONLY,
    type: ButtonContentType? = null,
    textColor: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit,
) {
    // An unspecified textColor falls back to the TextButton's own content colour, and a null
    // fontWeight keeps the theme weight.
    TextButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        Text(text = text, color = textColor, fontWeight = fontWeight)
    }
}

/**
 * The filled main action of a screen or dialog. [buttonContentType] and [onClickAction] are the
 * same inputs as [contentType] and [onClick] under other call-site names.
 */
@Composable
fun PrimaryButtonComponent(
    text: String,
    modifier: Modifier = Modifier,
    contentType: ButtonContentType = ButtonContentType.TEXT_ONLY,
    buttonContentType: ButtonContentType? = null,
    textFontSize: TextUnit = TextUnit.Unspecified,
    onClickAction: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // When onClickAction is given it takes precedence over onClick. With neither, the button stays
    // enabled and a click does nothing.
    Button(onClick = onClickAction ?: onClick, modifier = modifier) {
        // An unspecified textFontSize keeps the theme's button text size.
        Text(text = text, fontSize = textFontSize)
    }
}
