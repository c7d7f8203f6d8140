/*
 * Renders a full-width, rounded, grey multi-line text input whose text is owned by the caller, and
 * a design-time preview of it.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R

/**
 * The field is controlled: it shows value as given and only reports each edit through
 * onValueChange, so the caller must pass the new text back or typing has no visible effect.
 */
@Composable
fun LongTextComposable(
    value: String,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    // Background comes before padding, so the rounded fill covers the padded area and the text
    // sits inset inside it.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_comment_text_field))
            .background(
                color = colorResource(id = R.color.neutral_200),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.background_rounding))
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .heightIn(min = dimensionResource(id = R.dimen.rating_comment_text_field_min_height))
            .padding(dimensionResource(id = R.dimen.rating_comment_text_field_padding)),
        enabled = enabled,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun PreviewLongTextComposable() {
    // The empty trailing lambda drops edits, so the preview always shows Text.
    LongTextComposable(value = "Text") {}
}
