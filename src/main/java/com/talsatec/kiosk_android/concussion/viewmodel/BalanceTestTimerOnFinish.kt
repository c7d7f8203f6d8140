/*
 * Asks the view model to play the default ringtone by emitting that effect.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

internal class BalanceTestTimerOnFinish(
  private val model: AssessmentFormViewModel
) {
  suspend operator fun invoke() {
    model._assessmentFormEffect.emit(AssessmentEffect.PlayDefaultRingtone)
  }
}
