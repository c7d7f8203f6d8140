/*
 * Shows an "add notes" control that turns into a delete button once notes are present. When not
 * deletable, a text-only subtle button shows the title. When deletable, a delete button sits at
 * the end of a full-width box. No state is kept here: the add button reports true and delete
 * reports false through the same callback. The caller must store that value and pass it back as
 * deletable for the view to switch. Both branches share one height dimension, so the row keeps its
 * size when it toggles.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.templateui.R

@Composable
fun AddNotesComposable(title: String, deletable: Boolean, onValueChange: (Boolean) -> Unit) {
    if (deletable) {
        // The test tag is set only in the deletable branch, so tests can find the delete state by
        // it.
        Box(
            modifier = Modifier
                .testTag(stringResource(id = R.string.test_tag_add_notes_deletable))
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.add_notes_composable_button_height)),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The box fills the width with end alignment, so the delete button sits at the
            // trailing edge, not where the add button started.
            DeleteButtonComposable {
                onValueChange.invoke(false)
            }
        }
    } else {
        SubtleButtonComposable(
            text = title,
            type = ButtonContentType.TEXT_ONLY,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.add_notes_composable_button_height)),
            onClick = {
                onValueChange.invoke(true)
            },
            textColor = colorResource(id = R.color.grey_200),
            fontWeight = FontWeight.Medium,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.add_notes_composable_horizontal_padding)
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAddNotesComponent() {
    // The two previews render both branches. The title is ignored when deletable is true.
    AddNotesComposable("+ Add notes", false) {}
}

@Preview(showBackground = true)
@Composable
private fun PreviewAddNotesComponentDeletable() {
    AddNotesComposable("+ Add notes", true) {}
}
