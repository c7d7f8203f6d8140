/*
 * Renders the medical examiner list screen in its Empty state, with no-op reload and examiner
 * click handlers.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState

@Composable
fun MedicalExaminerListEmptyScreen() {
    MedicalExaminerListScreenComposable(
        state = MedicalExaminerListState.Empty,
        onReloadClick = {},
        onMedicalExaminerClick = {}
    )
}
