/*
 * Holds one composable lambda that renders AssessmentTypeListComposable with fifteen generated
 * assessment types and a click handler that does nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.utils.ComposeUtils

/**
 * ComposableSingletons class to hold the singleton lambdas for the AssessmentTypeListComposable
 */
object `ComposableSingletons$AssessmentTypeListComposableKt` {
    /**
     * Names come from the zero-based index, so they run from "Assessment type 0" to "Assessment
     * type 14".
     */
    internal var lambda_1: @Composable () -> Unit = {
        val assessmentTypes = List(15) { index ->
            ComposeUtils.createAssessmentType(name = "Assessment type $index")
        }

        AssessmentTypeListComposable(
            assessmentTypes = assessmentTypes,
            onClick = {}
        )
    }
}
