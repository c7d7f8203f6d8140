/*
 * Renders the continue label of the one-button bottom navigation, padded on every side and sized
 * from dimension resources.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R

@Composable
internal fun RowScope.OneButtonBottomNavigationLabel() {
    // One padding dimension applies to all four sides, and the text size reuses its dimension's
    // number as sp, so 18dp becomes 18sp before font scaling.
    Text(
        modifier = Modifier
            .padding(
                dimensionResource(
                    id =
                    R.dimen.assessment_one_button_bottom_nav_text_padding
                )
            ),
        text =
        stringResource(com.talsatec.resources.android.R.string.concussion_assessment_nav_component_continue_btn_text),
        fontSize =
        dimensionResource(R.dimen.assessment_one_button_bottom_nav_text_size).value.sp
    )
}
