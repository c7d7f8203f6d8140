/*
 * Loading states for assessment types, where only Complete carries data; being sealed lets a when
 * over them be exhaustive.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.data.common.model.AssessmentType

sealed interface AssessmentTypesState {
  object Loading : AssessmentTypesState
  object Empty : AssessmentTypesState
  object Error : AssessmentTypesState

  data class Complete(val assessmentTypes: List<AssessmentType>) : AssessmentTypesState
}
