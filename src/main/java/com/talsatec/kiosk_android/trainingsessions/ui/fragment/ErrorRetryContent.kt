/*
 * Shows an error view whose retry button hides the hosting ComposeView, then calls the fragment
 * view model's getTrainingSessions again.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.talsatec.views.templateui.compose.ErrorComposable

@Composable
fun ErrorRetryContent(
    view: ComposeView,
    fragment: TrainingSessionsFragment
) {
    ErrorComposable(buttonClick = {
        view.visibility = View.GONE
        fragment.viewModel.getTrainingSessions()
    })
}
