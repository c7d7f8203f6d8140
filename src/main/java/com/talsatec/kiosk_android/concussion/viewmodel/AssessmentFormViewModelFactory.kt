/*
 * Dagger assisted factory building AssessmentFormViewModel from runtime athlete and
 * assessment-type values; the named keys tell the two Int and two String parameters apart, and the
 * dispatcher defaults to Dispatchers.Default.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@AssistedFactory
interface AssessmentFormViewModelFactory {
  fun create(
    @Assisted("athleteId") athleteId: Int,
    @Assisted("assessmentTypeId") assessmentTypeId: Int,
    @Assisted("assessmentTypeName") assessmentTypeName: String,
    @Assisted("assessmentTypeFormType") assessmentTypeFormType: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
  ): AssessmentFormViewModel
}
