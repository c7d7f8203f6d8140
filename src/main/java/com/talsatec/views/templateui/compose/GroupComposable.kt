/*
 * Renders a full-width section header for grouped form content: an optional spacer, then a colored
 * row that holds a label. GroupTitle passes its optional and deletable flags, a bold font size
 * from resources and the delete callback to ComponentLabel. The four previews cover every
 * combination of optional and deletable.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.views.templateui.R

/**
 * onDelete is nullable but defaults to an empty lambda rather than null. It is passed to
 * ComponentLabel unchanged, as is deletable, which also drives the filled argument.
 */
@Composable
fun GroupTitle(
    text: String,
    color: Color = colorResource(id = R.color.grey),
    optional: Boolean,
    deletable: Boolean = false,
    showTopSpacer: Boolean = true,
    onDelete: (() -> Unit)? = {}
) {
    // The spacer uses the same group_title_padding as the row's vertical padding. With
    // showTopSpacer true, the gap above the colored band equals the band's inner top padding. With
    // it false, the band sits directly against the content before it.
    if (showTopSpacer) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.group_title_padding)))
    }
    Row(
        modifier = Modifier
            .background(color)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.form_edge_horz_padding),
                top = dimensionResource(id = R.dimen.group_title_padding),
                end = dimensionResource(id = R.dimen.form_edge_horz_padding),
                bottom = dimensionResource(id = R.dimen.group_title_padding),
            )
            .testTag(stringResource(id = R.string.group_title_test_tag))
    ) {
        ComponentLabel(
            label = text,
            optional = optional,
            deletable = deletable,
            fontSize = dimensionResource(R.dimen.group_title_text_size).value.sp,
            fontWeight = FontWeight.Bold,
            filled = deletable,
            onDelete = onDelete
        )
    }
}

@Composable
@Preview
private fun GroupTitlePreview() {
    GroupTitle(
        text = "Group Title",
        optional = false,
        deletable = false
    )
}

@Composable
@Preview
private fun GroupTitleOptionalPreview() {
    GroupTitle(
        text = "Group Title",
        optional = true,
        deletable = false
    )
}

@Composable
@Preview
private fun GroupTitleDeletablePreview() {
    GroupTitle(
        text = "Group Title",
        optional = false,
        deletable = true
    )
}

@Composable
@Preview
private fun GroupTitleOptionalAndDeletablePreview() {
    GroupTitle(
        text = "Group Title",
        optional = true,
        deletable = true
    )
}
