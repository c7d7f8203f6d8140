package com.talsatec.kiosk_android.common.ui.composable

import com.talsatec.data.common.model.AssessmentType
import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Ids and names count from 1. For example, index 0 gives id 1 named "Assessment type 1", and the
 * last is id 5.
 */
private const val PREVIEW_ASSESSMENT_TYPES = 5

/**
 * Sample assessment types, with distinct ids and names, for the list previews.
 */
@ExcludeFromJacocoGeneratedReport
fun getPreviewAssessmentTypesList(): List<AssessmentType> = List(PREVIEW_ASSESSMENT_TYPES) { index ->
    ComposeUtils.createAssessmentType(id = index + 1, name = "Assessment type ${index + 1}")
}
