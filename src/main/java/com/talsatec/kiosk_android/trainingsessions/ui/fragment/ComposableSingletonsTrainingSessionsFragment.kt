/*
 * Holds one composable lambda that shows the empty-state view with the localized
 * no-training-sessions message. Because it lives in a single object, the same instance is reused.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatec.resources.android.R
import com.talsatec.views.templateui.compose.EmptyStateComposable

internal object ComposableSingletonsTrainingSessionsFragment {
    // Empty state shown when there are no training sessions
    val `lambda-1`: @Composable () -> Unit = {
        EmptyStateComposable(
            message = stringResource(R.string.label_no_training_sessions_yet)
        )
    }
}
