/*
 * Forwards an assessment effect to the fragment's handler; being suspend, it must be called from a
 * coroutine.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentEffect

class SetUpObserversAssessmentEffectHandler(private val fragment: SectionBalanceTestFragment) {
    suspend operator fun invoke(assessmentEffect: AssessmentEffect) { fragment.handleAssessmentEffect(assessmentEffect) }
}
