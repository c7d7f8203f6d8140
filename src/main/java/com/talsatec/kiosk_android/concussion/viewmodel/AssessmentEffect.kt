/*
 * Effects the assessment form emits, such as playing the default ringtone.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

sealed class AssessmentEffect {
  object PlayDefaultRingtone: AssessmentEffect()
}
