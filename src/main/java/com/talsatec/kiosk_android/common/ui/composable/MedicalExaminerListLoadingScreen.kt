/*
 * Renders the medical examiner list screen in its Loading state; the reload and examiner click
 * handlers are no-ops here.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState

@Composable
fun MedicalExaminerListLoadingScreen() {
    MedicalExaminerListScreenComposable(
        state = MedicalExaminerListState.Loading,
        onReloadClick = {},
        onMedicalExaminerClick = {}
    )
}
