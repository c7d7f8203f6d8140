/*
 * Previews ResultsPage on the grey athlete background surface, so rows with white backgrounds
 * stand out against the grey.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.common.KitmanColors

@Preview(showBackground = true)
@Composable
private fun ResultsSurface() {
    Surface(color = KitmanColors.athlete_background_grey) {
        ResultsPage()
    }
}
