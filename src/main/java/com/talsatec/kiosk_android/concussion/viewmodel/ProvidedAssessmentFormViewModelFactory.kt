/*
 * Adapts the assisted factory to ViewModelProvider.Factory, holding the athlete and
 * assessment-type values and passing them on every create call.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProvidedAssessmentFormViewModelFactory(
  private val assistedFactory: AssessmentFormViewModelFactory,
  private val athleteId: Int,
  private val assessmentTypeId: Int,
  private val assessmentTypeName: String,
  private val assessmentTypeFormType: String
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Ignores modelClass and casts, so request it only for AssessmentFormViewModel; the dispatcher
    // takes its default.
    return assistedFactory.create(
      athleteId,
      assessmentTypeId,
      assessmentTypeName,
      assessmentTypeFormType
    ) as T
  }
}
