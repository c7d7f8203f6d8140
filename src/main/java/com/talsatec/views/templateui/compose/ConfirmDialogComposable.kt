/*
 * Shows a modal confirmation dialog: a rounded white card with the caller's message above a
 * right-aligned row of two buttons. The caller decides both outcomes. The cancel button and any
 * dismiss request from the dialog window, such as a back press or a tap outside, go to onDismiss.
 * Only the primary button goes to onConfirm.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.talsatec.resources.android.R as common_android_R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun ConfirmDialogComposable(
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {

    // Dialog does not close itself; it stays on screen until the caller stops composing this
    // function, typically from onDismiss or onConfirm.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Clip comes before background so the white fill follows the rounded corners. Padding
        // comes last so it sits inside the card, with a separate bottom value below the buttons.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.confirm_dialog_radius)))
                .background(colorResource(R.color.white))
                .padding(
                    start = dimensionResource(R.dimen.confirm_dialog_content_padding),
                    top = dimensionResource(R.dimen.confirm_dialog_content_padding),
                    end = dimensionResource(R.dimen.confirm_dialog_content_padding),
                    bottom = dimensionResource(R.dimen.confirm_dialog_content_bottom_padding),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The font size reuses a dimension's raw number as sp, so a 16dp resource becomes
            // 16.sp and follows the user's font scale.
            Text(
                text = text,
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.confirm_dialog_text_vertical_padding)
                ),
                fontSize = dimensionResource(R.dimen.confirm_dialog_message_font_size).value.sp
            )
            // align(Alignment.End) pushes the buttons to the right edge, although the column
            // aligns its children to the start.
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.confirm_dialog_text_vertical_padding))
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.confirm_dialog_spacing_between_buttons)
                ),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel reuses the dismiss callback, so it acts the same as a back press or a tap
                // outside.
                SubtleButtonComposable(
                    text = stringResource(common_android_R.string.label_cancel),
                    contentType = ButtonContentType.TEXT_ONLY,
                    onClick = { onDismiss() }
                )
                PrimaryButtonComponent(
                    text = stringResource(common_android_R.string.label_setup),
                    contentType = ButtonContentType.TEXT_ONLY,
                    onClick = { onConfirm() }
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewConfirmDialogComposable() {
    KitmanTheme {
        ConfirmDialogComposable(
            text = "Message",
            onConfirm = {},
            onDismiss = {}
        )
    }
}
