/*
 * Shows a modal list of OAuth options and reports the user's choice through the callbacks object.
 * Tapping a row passes that row's option to onItemClick. A back press or a tap outside the dialog
 * calls onDismiss. Neither path closes the dialog here, so the caller decides when to stop
 * composing it.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.talsatec.network.model.OauthOption
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun OauthOptionsDialogComposable(
    modifier: Modifier = Modifier,
    oauthOptions: List<OauthOption>,
    callbacks: OauthOptionsDialogCallback
) {
    // Dialog only raises onDismissRequest and does not hide itself, so it stays on screen until
    // the caller removes this composable.
    Dialog(
        onDismissRequest = { callbacks.onDismiss() }) {
        // The caller's modifier styles the list, not the dialog window, and the white background
        // sits behind all rows.
        LazyColumn(
            modifier = modifier
                .background(Color.White)
        ) {
            // Rows are built by index, so an empty list gives an empty white dialog.
            items(
                oauthOptions.size
            ) {
                val option = oauthOptions[it]
                // Every row gets the same test tag, so UI tests find the rows as a group and pick
                // one by its text.
                Text(
                    text = option.displayName,
                    modifier = Modifier
                        .testTag(
                            stringResource(
                                id = R.string.test_tag_oauth_option,
                            )
                        )
                        .clickable {
                            // The click reports the selected option but does not dismiss the
                            // dialog.
                            callbacks.onItemClick(option)
                        }
                        .fillMaxWidth()
                        .padding(
                            vertical = dimensionResource(R.dimen.oauth_options_dialog_vertical_padding),
                            horizontal = dimensionResource(R.dimen.oauth_options_dialog_vertical_padding),

                            ),
                    color = colorResource(id = R.color.grey_300),
                    fontSize = dimensionResource(R.dimen.oauth_options_dialog_font_size).value.sp,

                    )
            }
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewOauthOptionsDialogComposable(

) {
    KitmanTheme {
    }
}
