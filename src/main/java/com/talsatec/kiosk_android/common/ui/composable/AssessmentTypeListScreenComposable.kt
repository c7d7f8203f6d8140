/*
 * Shows the assessment-type list screen as a full-size box on a grey background and picks its
 * content from the given AssessmentTypesState: a shimmer placeholder while loading, an error view
 * with a reload action, an empty message, or the list itself. The screen keeps no state of its
 * own; the caller owns the state and both callbacks. The private previews render each of the four
 * states inside KitmanTheme with callbacks that do nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.talsatec.data.common.model.AssessmentType
import com.talsatec.kiosk_android.common.state.AssessmentTypesState
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.compose.ChoiceListShimmerLoadingComposable
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

private const val COMPOSE_PREVIEW_ITEMS = 5

@Composable
fun AssessmentTypeListScreenComposable(
    state: AssessmentTypesState,
    onReloadClick: () -> Unit,
    onAssessmentTypeClick: (AssessmentType) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_98)),
        contentAlignment = Alignment.TopStart
    ) {
        // Only one branch draws at a time, and only Complete carries data, so switching views is
        // entirely up to whoever supplies a new state.
        when (state) {
            is AssessmentTypesState.Loading -> {
                ChoiceListShimmerLoadingComposable()
            }

            is AssessmentTypesState.Error -> {
                // Reload only notifies the caller; the error view stays until the caller passes a
                // state other than Error.
                ErrorComposable(
                    onReloadClick = { onReloadClick() }
                )
            }

            is AssessmentTypesState.Empty -> {
                // The message comes from the shared resources module's R, not from the templateui
                // R imported above, so the two must not be mixed up.
                EmptyStateComposable(
                    message = stringResource(id = com.talsatec.resources.android.R.string.label_no_assessments_yet)
                )
            }

            is AssessmentTypesState.Complete -> {
                // Each tapped item is passed unchanged to onAssessmentTypeClick.
                AssessmentTypeListComposable(
                    assessmentTypes = state.assessmentTypes,
                    onClick = { onAssessmentTypeClick(it) }
                )
            }
        }
    }
}

/**
 * The previews are marked to be left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewAssessmentTypeListScreenComposableLoading() {
    KitmanTheme {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Loading,
            onReloadClick = { },
            onAssessmentTypeClick = { }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewAssessmentTypeListScreenComposableError() {
    KitmanTheme {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Error,
            onReloadClick = { },
            onAssessmentTypeClick = { }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewAssessmentTypeListScreenComposableEmpty() {
    KitmanTheme {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Empty,
            onReloadClick = { },
            onAssessmentTypeClick = { }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewAssessmentTypeListScreenComposableComplete() {
    // The Complete preview gets its list from getPreviewAssessmentTypesList.
    KitmanTheme {
        AssessmentTypeListScreenComposable(
            state = AssessmentTypesState.Complete(getPreviewAssessmentTypesList()),
            onReloadClick = { },
            onAssessmentTypeClick = { }
        )
    }
}
