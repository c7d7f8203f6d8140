package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.AssessmentTypesState
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * Singleton file for [AssessmentTypeListScreenComposable]
 */
object `ComposableSingletons$AssessmentTypeListScreenComposableKt` {
    /**
     * Shows the loading state; the retry and click callbacks do nothing here.
     */
    internal var lambda_1: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            assessmentTypesState = AssessmentTypesState.Loading,
            onRetryClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Shows the error state, where retry is the relevant action, though its callback is a no-op.
     */
    internal var lambda_2: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            assessmentTypesState = AssessmentTypesState.Error,
            onRetryClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Shows the empty state with no assessment types to list.
     */
    internal var lambda_3: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            assessmentTypesState = AssessmentTypesState.Empty,
            onRetryClick = {},
            onAssessmentTypeClick = { }
        )
    }

    /**
     * Shows the complete state with five generated types named "Assessment type 0" to "Assessment
     * type 4".
     */
    internal var lambda_4: @Composable () -> Unit = {
        AssessmentTypeListScreenComposable(
            assessmentTypesState = AssessmentTypesState.Complete(
                assessmentTypes = List(5) { index ->
                    ComposeUtils.createAssessmentType(
                        name = "Assessment type $index"
                    )
                }
            ),
            onRetryClick = {},
            onAssessmentTypeClick = { }
        )
    }
}
