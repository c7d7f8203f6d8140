/*
 * Provides a fixed-size icon button that forwards each click to the caller's onDeleteClicked
 * callback and carries a tag for UI tests, plus a preview that passes a no-op.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.views.templateui.R

@Composable
fun DeleteButtonComposable(onDeleteClicked: () -> Unit) {
    // The test tag is read from a string resource, so tests must find it through that same
    // resource id, not a hard-coded literal.
    IconButton(
        onClick = { onDeleteClicked() },
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_destruct_btn))
            .size(dimensionResource(id = R.dimen.component_label_delete_button_size))
    ) {}
}

@Preview
@Composable
private fun AddDeleteButtonComposable() {
    DeleteButtonComposable {}
}
