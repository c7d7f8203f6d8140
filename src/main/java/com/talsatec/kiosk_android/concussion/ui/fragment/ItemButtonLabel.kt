/*
 * Draws a button label as semibold text in the assessment title colour, sized from a dimension
 * resource.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R

internal class ItemButtonLabel(
    private val item: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The dimension's raw value is reused as sp, so 18dp in resources gives 18sp text;
        // softWrap false keeps the label on one line.
        Text(
            text = item,
            color = colorResource(R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(R.dimen.concussion_list_edit_btn_font_size).value.sp,
            fontWeight = FontWeight.SemiBold,
            softWrap = false,
        )
    }
}
