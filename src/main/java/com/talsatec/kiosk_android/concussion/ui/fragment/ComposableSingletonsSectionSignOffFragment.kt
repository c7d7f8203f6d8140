/*
 * Holds three fixed composable lambdas for the sign-off section: a text label, a text button that
 * uses that label as its content, and an edit icon whose image, description and tint come from
 * resources.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.R
import com.talsatec.resources.android.R as ResourcesR

internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Remove")
}

internal val lambda2: @Composable () -> Unit = {
    TextButton(onClick = { }) {
        // Runs with the button's RowScope as receiver, so the label is laid out in the button's
        // row.
        lambda1()
    }
}

internal val lambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_mode_edit_outline_24),
        contentDescription = stringResource(
            id = ResourcesR.string.assessment_sign_off_link_injury_link_description
        ),
        tint = colorResource(id = R.color.assessment_element_title_deep_blue)
    )
}
