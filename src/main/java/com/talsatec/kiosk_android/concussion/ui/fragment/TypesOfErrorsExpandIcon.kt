/*
 * Shows a blue arrow icon that reflects whether the types-of-errors section is expanded. It reads
 * the shared MutableState, so the icon recomposes whenever the flag flips.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.R
import com.talsatec.resources.android.R as ResourcesR

class TypesOfErrorsExpandIcon(
    private val isExpanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var expandIconId = painterResource(id = R.drawable.ic_round_arrow_down_24)
        var expandIconDescId = stringResource(ResourcesR.string.concussion_balance_test_expend_btn_icon_description_down)

        // The down arrow is the collapsed default. When the section is expanded, both the icon and
        // its description switch to the up variants, keeping the announced text in step with the
        // arrow.
        if (isExpanded.value) {
            expandIconId = painterResource(id = R.drawable.ic_round_arrow_up_24)
            expandIconDescId = stringResource(ResourcesR.string.concussion_balance_test_expend_btn_icon_description_up)
        }

        Icon(
            painter = expandIconId,
            contentDescription = expandIconDescId,
            tint = colorResource(id = R.color.assessment_button_label_blue),
        )
    }
}
