/*
 * Renders the medical examiner list screen by switching on a MedicalExaminerListState and drawing
 * a matching template composable over a full-size grey background. The caller owns the state and
 * both callbacks. This code holds no state of its own and only forwards reload taps from the error
 * view and item taps from the list. The private previews each show one state under KitmanTheme
 * with no-op callbacks.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState.Complete
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState.Empty
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState.Error
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState.Loading
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.views.templateui.compose.PlayerListShimmerLoadingComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun MedicalExaminerListScreenComposable(
    state: MedicalExaminerListState,
    onReloadClick: () -> Unit,
    onMedicalExaminerClick: (MedicalExaminer) -> Unit
) {
    // The Box is the same for every state, so the grey background shows behind whichever shimmer,
    // empty, error or list view is drawn on top.
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_98))
    ) {
        // Loading shows a shimmer placeholder, Empty shows the no-examiners label, Error shows a
        // reload action wired to onReloadClick, and Complete passes its list through so a tapped
        // examiner reaches onMedicalExaminerClick.
        when (state) {
            is Loading -> PlayerListShimmerLoadingComposable()
            is Empty -> EmptyStateComposable(
                title = stringResource(com.talsatec.resources.android.R.string.label_no_examiners_yet)
            )
            is Error -> ErrorComposable(onReloadClick = { onReloadClick() })
            is Complete -> MedicalExaminerListComposable(
                medicalExaminers = state.medicalExaminers,
                onClick = { medicalExaminer -> onMedicalExaminerClick(medicalExaminer) }
            )
        }
    }
}

/**
 * Preview only; the annotation keeps it out of the Jacoco coverage report, as with the other
 * previews below.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewMedicalExaminerListScreenComposableLoading() =
    KitmanTheme {
        MedicalExaminerListScreenComposable(
            state = Loading,
            onReloadClick = {},
            onMedicalExaminerClick = {}
        )
    }

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewMedicalExaminerListScreenComposableEmpty() =
    KitmanTheme {
        MedicalExaminerListScreenComposable(
            state = Empty,
            onReloadClick = {},
            onMedicalExaminerClick = {}
        )
    }

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewMedicalExaminerListScreenComposableError() =
    KitmanTheme {
        MedicalExaminerListScreenComposable(
            state = Error,
            onReloadClick = {},
            onMedicalExaminerClick = {}
        )
    }

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewMedicalExaminerListScreenComposableComplete() =
    KitmanTheme {
        MedicalExaminerListScreenComposable(
            state = Complete(
                buildList {
                    // Fills the Complete preview with COMPOSE_PREVIEW_ITEMS default
                    // MedicalExaminer objects, so five identical rows appear.
                    repeat(COMPOSE_PREVIEW_ITEMS) {
                        add(
                            MedicalExaminer()
                        )
                    }
                }
            ),
            onReloadClick = {},
            onMedicalExaminerClick = {}
        )
    }

/**
 * Row count for the Complete preview only; changing it has no effect on the real screen.
 */
private const val COMPOSE_PREVIEW_ITEMS = 5
