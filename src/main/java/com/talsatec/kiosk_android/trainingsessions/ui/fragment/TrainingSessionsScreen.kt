package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talsatec.kiosk_android.trainingsessions.state.TrainingSessionsState
import com.talsatec.views.common.compose.ui.theme.FeatureViewTitle
import com.talsatec.views.common.compose.ui.theme.KitmanTheme

/**
 * Draws the screen title and, for each state, switches the fragment's views: the progress bar
 * while loading, the session lists behind the squad spinner when complete, and the empty or error
 * content in the state view otherwise.
 */
@Composable
fun TrainingSessionsScreen(
    fragment: TrainingSessionsFragment,
    isSevenInch: Boolean,
    state: TrainingSessionsState,
) {
    FeatureViewTitle(
        title = "Select a training session",
        bold = isSevenInch,
    )

    // Keyed on state, so the view updates rerun only when a new state arrives, not on every
    // recomposition.
    LaunchedEffect(state) {
        val stateView = fragment.binding.trainingSessionState
        fragment.progressBar.visibility =
            if (state is TrainingSessionsState.Loading) View.VISIBLE else View.GONE
        fragment.loadingContainer.visibility =
            if (state is TrainingSessionsState.Complete) View.VISIBLE else View.GONE
        // The state view is hidden first and only Empty and Error show it again, so content from
        // an earlier state does not linger.
        stateView?.visibility = View.GONE

        when (state) {
            is TrainingSessionsState.Complete -> fragment.addSpinner(state.trainingSessions)
            TrainingSessionsState.Empty -> stateView?.apply {
                visibility = View.VISIBLE
                setContent { KitmanTheme { ComposableSingletonsTrainingSessionsFragment.`lambda-1`() } }
            }
            TrainingSessionsState.Error -> stateView?.apply {
                visibility = View.VISIBLE
                setContent { KitmanTheme { ErrorRetryContent(this, fragment) } }
            }
            // Loading needs nothing more; the progress bar was already shown above.
            TrainingSessionsState.Loading -> Unit
        }
    }
}
