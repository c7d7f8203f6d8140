/*
 * Loading states for the medical examiner list; Loading, Empty and Error are singletons carrying
 * nothing, and only Complete holds examiners.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.data.common.model.concussion.MedicalExaminer

sealed interface MedicalExaminerListState {
  object Loading : MedicalExaminerListState
  object Empty : MedicalExaminerListState
  object Error : MedicalExaminerListState

  data class Complete(val medicalExaminers: List<MedicalExaminer>) : MedicalExaminerListState
}
