/*
 * Draws the given painter as an icon tinted with the assessment button blue. It carries a
 * localized content description for the balance test counter button, so it can be used as button
 * content.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.R
import com.talsatec.resources.android.R as ResourcesR

class CounterButtonIcon(
    private val icon: Painter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            icon,
            contentDescription = stringResource(ResourcesR.string.concussion_balance_test_counter_button_image),
            tint = colorResource(id = R.color.assessment_button_label_blue),
        )
    }
}
