/*
 * Shows a fixed-size Material alert with a generic error message from resources and a single
 * full-width OK button. The dialog only goes away through onConfirmClicked: onDismissRequest is
 * empty, so tapping outside or pressing back does nothing. The caller shows the dialog by
 * composing it, so onConfirmClicked is where it must stop composing it.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatec.kiosk_android.R
import com.talsatec.views.common.R as CommonR

@Composable
fun ErrorDialog(onConfirmClicked: () -> Unit) {
    // Width and height come from dimension resources, so the dialog's size does not follow the
    // message length.
    AlertDialog(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.error_dialog_width))
            .height(dimensionResource(id = R.dimen.error_dialog_height)),
        onDismissRequest = {},
        text = {
            Text(
                text = stringResource(id = R.string.error_message)
            )
        },
        confirmButton = {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The button's background colour comes from the shared common module's resources,
                // while its text colour comes from this module's own resources, which is why both
                // R classes are imported.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = CommonR.color.button_background_grey_blue),
                        contentColor = colorResource(id = R.color.white)
                    ),
                    onClick = onConfirmClicked,
                ) {
                    // The label is a string resource, so it follows the device locale like the
                    // error message above it.
                    Text(
                        text = stringResource(id = R.string.ok)
                    )
                }
            }
        }
    )
}
