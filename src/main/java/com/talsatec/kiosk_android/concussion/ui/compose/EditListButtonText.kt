/*
 * Renders the list edit button's label as semi-bold text, with its string, colour and font size
 * all read from resources.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R

@Composable
internal fun RowScope.EditListButtonText() {
    // The font size takes the dimension's numeric value and reuses it as sp, so a 16dp resource
    // gives 16sp text that then follows the user's font scale.
    Text(
        text = stringResource(com.talsatec.resources.android.R.string.concussion_edit_list_btn_text),
        color = colorResource(id = R.color.assessment_element_title_deep_blue),
        fontSize =
        dimensionResource(id = R.dimen.concussion_list_edit_btn_font_size)
            .value.sp,
        fontWeight = FontWeight.SemiBold
    )
}
