/*
 * Renders one white text label inside a Row, with its string, color and font size read from
 * resources.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.talsatec.views.templateui.R

@Composable
fun RowScope.LostAuthenticatorLabel() {
    Text(
        text = stringResource(id = com.talsatec.resources.android.R.string.label_lost_authenticator_access),
        color = colorResource(id = R.color.white),
        fontSize = dimensionResource(id = R.dimen.two_factor_input_font_size).value.sp
    )
}
