package com.talsatec.kiosk_android.concussion.ui.compose

import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData

/**
 * Data class wrapping references to all needed data elements in the View layer
 */
data class FormElementComposableData(
    val formSectionData: FormSectionData,
    val screenWidthDp: Float,
    val onNextBtnPressed: () -> Unit,
    val onValueChange: (elementId: Long, value: String) -> Unit,
    val onBackBtnPressed: () -> Unit,
    val rowCount: Int = 1,
    val inputTextCache: Map<Long, String> = emptyMap()
)
