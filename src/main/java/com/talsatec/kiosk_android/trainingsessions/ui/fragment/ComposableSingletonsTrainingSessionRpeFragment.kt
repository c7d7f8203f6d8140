package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds the button content as a single shared lambda so it is created once rather than on every
 * recomposition.
 */
internal object ComposableSingletonsTrainingSessionRpeFragment {
    // Content of the "did not participate" outlined button
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = "I did not participate")
    }
}
