/*
 * Draws a fixed-size grey text button with no padding and an empty content slot, so it shows no
 * label and only passes taps to onClick.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talsatec.kiosk_android.R

@Composable
fun EditButton(
    onClick: () -> Unit
) {
    // Zero content padding stops the default button padding from shrinking the space inside the
    // fixed width and height.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .size(
                width = dimensionResource(R.dimen.concussion_list_edit_btn_width),
                height = dimensionResource(R.dimen.concussion_list_edit_btn_height)
            ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.range_button_bg_grey),
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
    }
}
