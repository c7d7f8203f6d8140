/*
 * Builds the balance test form for the fragment's current section. It observes that section's
 * LiveData in the view model and wires field edits, counter presses, navigation and timer ticks
 * back to the view model. These are handed, with the stance timer state, to the fragment's
 * BuildFormForSection. The current section must be setup or one of the three stances, since any
 * other section throws. While the observed section data is still null, a progress spinner is shown
 * instead.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.util.getScreenWidthInDp
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar

class OnCreateViewFormContent(
    private val fragment: SectionBalanceTestFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because the LiveData is picked by section, a change of current section makes
        // recomposition observe a different source. The state's value is null until that LiveData
        // has a value.
        val formSectionState =
            when (fragment.currentFormSection) {
                // Specific forms and attributes related to them are configured and added here
                FormSection.BALANCE_TEST_SETUP -> fragment.viewModel.balanceTestSetupLiveData.observeAsState()
                FormSection.DOUBLE_LEG_STANCE -> fragment.viewModel.doubleLegStanceLiveData.observeAsState()
                FormSection.SINGLE_LEG_STANCE -> fragment.viewModel.singleLegStanceLiveData.observeAsState()
                FormSection.TANDEM_STANCE -> fragment.viewModel.tandemStanceLiveData.observeAsState()
                else -> {
                    throw IllegalArgumentException("Illegal Balance Form section")
                }
            }

        // Counter buttons share the text-change channel. The literal values INCREASE and DECREASE
        // adjust the error count for the field, and any other string, including an empty one, is
        // passed on as the field's new text.
        val onValueChange = { fieldId: Long, newValue: String ->
            when (newValue) {
                "INCREASE" -> {
                    fragment.viewModel.increaseBalanceTestErrorCount(fragment.currentFormSection, fieldId)
                }
                "DECREASE" -> {
                    fragment.viewModel.decreaseBalanceTestErrorCount(fragment.currentFormSection, fieldId)
                }
                else -> {
                    fragment.viewModel.onFormStateTextFieldChange(
                        fragment.currentFormSection,
                        fieldId,
                        newValue,
                    )
                }
            }
        }

        // The stance timer is removed before moving on, using the latest section data. If nothing
        // has been emitted yet, the view model is still told to advance.
        val onNext = {
            val sectionData = formSectionState.value
            if (sectionData != null) {
                fragment.removeCurrentStanceTimer(sectionData)
            }
            fragment.viewModel.onNext(fragment.currentFormSection)
        }

        // Like onNext, this clears the stance timer first and then asks the view model to go back.
        val onBack = {
            val sectionData = formSectionState.value
            if (sectionData != null) {
                fragment.removeCurrentStanceTimer(sectionData)
            }
            fragment.viewModel.onBack(fragment.currentFormSection)
        }

        // Each tick forwards the remaining seconds and the finished flag, tagged with the current
        // section, so the view model can update the stance state.
        val onTimerChange = { secondsRemaining: Long, timerFinished: Boolean ->
            fragment.viewModel.manageBalanceTestTimer(
                secondsRemaining,
                timerFinished,
                fragment.currentFormSection,
            )
        }

        // Collected with lifecycle awareness, so the timer-finished flags update only while the
        // fragment's lifecycle is at least started.
        val stanceState by fragment.viewModel.stanceStateFlow.collectAsStateWithLifecycle()

        // A section with no form elements renders nothing, not even the spinner, because the
        // spinner below covers only null data.
        formSectionState.value?.let { sectionData ->
            if (sectionData.formElement.formElements.isNotEmpty()) {
                val formElementComposableData =
                    FormElementComposableData(
                        sectionData,
                        getScreenWidthInDp(fragment),
                        onNext,
                        onValueChange,
                        onBack,
                    )

                val screenIs7Inches = BaseController.screenIsSevenInches(fragment.requireContext())

                // The setup section has no timer, so it counts as finished. Each stance section
                // reads its own flag from stanceState.
                val isTimerFinished =
                    when (fragment.currentFormSection) {
                        FormSection.BALANCE_TEST_SETUP -> true
                        FormSection.DOUBLE_LEG_STANCE -> stanceState.isDoubleLegTimerFinished
                        FormSection.SINGLE_LEG_STANCE -> stanceState.isSingleLegTimerFinished
                        FormSection.TANDEM_STANCE -> stanceState.isTandemTimerFinished
                        FormSection.SYMPTOM_EVALUATION,
                        FormSection.ORIENTATION,
                        FormSection.IMMEDIATE_MEMORY_ONE,
                        FormSection.IMMEDIATE_MEMORY_TWO,
                        FormSection.IMMEDIATE_MEMORY_THREE,
                        FormSection.DIGITS_BACKWARDS,
                        FormSection.MONTHS_IN_REVERSE,
                        FormSection.NEUROLOGICAL_SCREENING,
                        FormSection.TANDEM_GAIT,
                        FormSection.DELAYED_RECALL,
                        FormSection.RESULT,
                        FormSection.SIGN_OFF,
                        ->
                            {
                                throw IllegalArgumentException("Illegal Balance Form section")
                            }
                    }
                fragment.BuildFormForSection(
                    formElementComposableData,
                    screenIs7Inches,
                    isTimerFinished,
                    onTimerChange,
                )
            }
        }
        // The elvis is used as a statement, so the spinner is composed only while no section data
        // has arrived.
        formSectionState.value ?: CircularIndeterminateProgressBar()
    }
}
