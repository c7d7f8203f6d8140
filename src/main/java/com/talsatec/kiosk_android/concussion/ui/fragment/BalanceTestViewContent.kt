/*
 * Renders the two-button bottom bar for a balance test stance. Its first argument is a flag that
 * is true only when the section's form data is valid and the stance timer has finished. The bar
 * also gets the next and back callbacks and a progress label for the current stance.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.resources.android.R

class BalanceTestViewContent(
    private val formElementComposableData: FormElementComposableData,
    private val isTimerFinished: Boolean,
    private val fragment: SectionBalanceTestFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val allQuestionsAnswered = formElementComposableData.formSectionData.isValid && isTimerFinished
        TwoButtonBottomNavigationComponent(
            allQuestionsAnswered,
            formElementComposableData.onNextBtnPressed,
            formElementComposableData.onBackBtnPressed,
            when (fragment.currentFormSection) {
                // The progress string is formatted with the stance's position: 1 for double-leg, 2
                // for single-leg and 3 for tandem. Any other section throws, so this must only be
                // composed while a stance section is current.
                FormSection.DOUBLE_LEG_STANCE -> stringResource(R.string.concussion_balance_test_progress).format(1)
                FormSection.SINGLE_LEG_STANCE -> stringResource(R.string.concussion_balance_test_progress).format(2)
                FormSection.TANDEM_STANCE -> stringResource(R.string.concussion_balance_test_progress).format(3)
                else -> throw IllegalArgumentException("Invalid FormSection.")
            },
        )
    }
}
