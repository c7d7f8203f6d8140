/*
 * Draws one tappable option row: an icon followed by a label, vertically centred across the full
 * width. Colours, test tags and sizes fall back to app resources, so a caller only has to pass the
 * label, the icon and the click handler.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Photo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * The defaults come from colorResource and stringResource, which are composable calls, so they are
 * read from the current resources at each composition.
 */
@Composable
fun ItemOptionComposable(
    text: String,
    imageVector: ImageVector,
    iconColor: Color = colorResource(R.color.grey_200),
    textColor: Color = colorResource(R.color.grey_300),
    testTag: String = stringResource(R.string.test_tag_item_option),
    iconTestTag: String = stringResource(R.string.test_tag_item_option_icon),
    titleTestTag: String = stringResource(R.string.test_tag_item_option_title),
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the tap area includes the padding. heightIn
    // sets only a minimum, so a label that wraps can make the row taller.
    Row(
        modifier = Modifier
            .testTag(testTag)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.attachment_option_height))
            .padding(horizontal = dimensionResource(id = R.dimen.attachment_option_horizontal_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is also the icon's content description.
        Icon(
            imageVector = imageVector,
            contentDescription = text,
            modifier = Modifier.testTag(iconTestTag),
            tint = iconColor
        )

        // The font size takes the number from a dp dimension and reads it as sp, so a 16dp
        // resource gives 16sp text that then follows the user's font scale.
        Text(
            text = text,
            modifier = Modifier
                .testTag(titleTestTag)
                .padding(
                    start = dimensionResource(id = R.dimen.attachment_option_text_spacing)
                ),
            color = textColor,
            fontSize = dimensionResource(id = R.dimen.attachment_option_title_font_size).value.sp
        )
    }
}

/**
 * Left out of the coverage report. It renders the row for the IDE preview with a click handler
 * that does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewItemOptionComposable() {
    ItemOptionComposable(
        text = "Photo library",
        imageVector = Icons.Outlined.Photo,
        onClick = {}
    )
}
