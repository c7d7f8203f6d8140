/*
 * Dagger implements this assisted factory to build AssessmentTypesViewModel with a metadata list
 * supplied at runtime. The qualifier string must match the one on the view model's constructor
 * parameter.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AssessmentTypesModelFactory {
    fun create(
        @Assisted("KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST")
        assessmentTypesFetchMetadata: List<AssessmentTypeFetchMetadata>,
    ): AssessmentTypesViewModel
}
