/*
 * Draws MedicalExaminerListComposable directly over fifteen sample examiners, made from indices 0
 * to 14, with a click handler that does nothing.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.runtime.Composable
import com.talsatec.kiosk_android.common.utils.ComposeUtils

@Composable
fun MedicalExaminerListPreview() {
    val medicalExaminerList = List(15) { index ->
        ComposeUtils.createMedicalExaminer(index)
    }

    MedicalExaminerListComposable(
        medicalExaminers = medicalExaminerList,
        onClick = {}
    )
}
