/*
 * Shows a single centered Continue button at the bottom of a full-width row, for use as the
 * navigation bar of an assessment screen. The composable keeps no state of its own. The caller
 * owns the enabled flag and the click callback, and recomposes with a new flag to switch the
 * button on or off. Two previews render the enabled and the disabled look inside KitmanTheme.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme

@Composable
fun OneButtonBottomNavigationComposable(
    enabled: Boolean,
    onContinueBtnPressed: () -> Unit,
) {
    // The test tag comes from a string resource, so UI tests can find the row through that same
    // resource. Bottom alignment plus the bottom padding keeps the button a fixed distance above
    // the lower edge.
    Row(
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_one_button_bottom_navigation))
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(id = R.dimen.assessment_one_button_bottom_nav_row_bottom_padding)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // Passing enabled through to Button means taps are ignored while it is false, so
        // onContinueBtnPressed only runs when the caller has set enabled to true.
        Button(
            onClick = { onContinueBtnPressed() },
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = if (enabled) R.color.assessment_button_label_blue else R.color.range_button_bg_grey),
                contentColor = colorResource(id = if (enabled) R.color.white else R.color.assessment_bottom_nav_btn_text_grey)
            )
        ) {
            // The dimen resource's raw number is reused as sp, so an entry of 18dp gives 18sp text
            // that follows the system font scale.
            Text(
                text = stringResource(id = R.string.continue_string),
                fontSize = dimensionResource(id = R.dimen.button_text_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Preview of the active state, with a no-op callback.
 */
@Preview
@Composable
private fun PreviewOneButtonBottomNavigationComposableEnabled() {
    KitmanTheme {
        OneButtonBottomNavigationComposable(
            enabled = true,
            onContinueBtnPressed = {}
        )
    }
}

/**
 * Preview of the inactive state, to check the colors used while the button cannot be pressed.
 */
@Preview
@Composable
private fun PreviewOneButtonBottomNavigationComposableDisabled() {
    KitmanTheme {
        OneButtonBottomNavigationComposable(
            enabled = false,
            onContinueBtnPressed = {}
        )
    }
}
