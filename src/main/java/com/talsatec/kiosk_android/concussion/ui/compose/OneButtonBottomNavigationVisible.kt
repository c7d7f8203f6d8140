/*
 * Preview of the one-button bottom navigation with enabled set to true and an empty trailing
 * lambda.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun OneButtonBottomNavigationVisible() {
    OneButtonBottomNavigationComposable(enabled = true) {}
}
