/*
 * Holds four composable lambdas, and each renders AssessmentTypeListScreenComposable in one state:
 * loading, error, empty or complete. Each passes reload and assessment type click callbacks that
 * do nothing, so the state is the only thing that changes between them. Only the complete state
 * carries data.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.AssessmentTypesState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * Singleton file for [AssessmentTypeListScreenComposable]
 */
object `ComposableSingletons$AssessmentTypeListScreenComposableKt` {
    /**
     * Shows the loading state; the reload callback does nothing here.
     */
    internal var lambda_1: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Loading,
            onReloadClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Renders the error state, which is passed without any assessment types.
     */
    internal var lambda_2: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Error,
            onReloadClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Renders the empty state, which, like the error state, is passed without any list.
     */
    internal var lambda_3: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Empty,
            onReloadClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Renders the complete state with five generated types named from the zero-based index,
     * "Assessment type 0" through "Assessment type 4".
     */
    internal var lambda_4: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Complete(
                assessmentTypes = List(5) { index ->
                    ComposeUtils.createAssessmentType(
                        name = "Assessment type $index"
                    )
                }
            ),
            onReloadClick = {},
            onAssessmentTypeClick = { }
        )
    }
}
