package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R

internal class ItemButtonLabel(
    private val item: String,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Content of an edit button row; it draws the given label in the title colour.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips redrawing only when the changed bits show unchanged input and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            text = item,
            modifier = null,
            color = colorResource(R.color.assessment_element_title_deep_blue, composer, 0),
            fontSize = dimensionResource(R.dimen.concussion_list_edit_btn_font_size, composer, 0).value.sp,
            fontStyle = null,
            fontWeight = FontWeight.SemiBold,
            fontFamily = null,
            letterSpacing = 0L,
            textDecoration = null,
            textAlign = null,
            lineHeight = 0L,
            overflow = 0,
            softWrap = false,
            maxLines = 0,
            minLines = 0,
            onTextLayout = null,
            style = null,
            composer,
            196608,
            0,
            131026,
        )
    }
}
