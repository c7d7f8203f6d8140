/*
 * Builds the screen for one immediate-memory or delayed-recall section of the form. It picks the
 * view model LiveData that matches the fragment's section, observes it as Compose state, and draws
 * the section view once data arrives, with a progress bar until then. User input, next and back go
 * to the view model tagged with the same section, while edit opens the list selection fragment. A
 * delayed recall timer dialog is composed as well, driven by two more LiveData streams.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.kiosk_android.util.startNextFragment
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar

internal class ImmediateMemorySectionContent(
    private val fragment: SectionImmediateMemoryFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read from the fragment's context on each composition; it chooses between the tablet and
        // phone layouts further down.
        val screenIsSevenInches: Boolean = BaseController.screenIsSevenInches(fragment.requireContext())
        // DELAYED_RECALL reads immediateMemoryFourLiveData; any section other than these four
        // throws IllegalArgumentException during composition.
        val uiState: State<FormSectionData?> = when (fragment.immediateMemorySection) {
            FormSection.IMMEDIATE_MEMORY_ONE -> {
                val state = fragment.viewModel.immediateMemoryOneLiveData.observeAsState()
                state
            }
            FormSection.IMMEDIATE_MEMORY_TWO -> {
                val state = fragment.viewModel.immediateMemoryTwoLiveData.observeAsState()
                state
            }
            FormSection.IMMEDIATE_MEMORY_THREE -> {
                val state = fragment.viewModel.immediateMemoryThreeLiveData.observeAsState()
                state
            }
            FormSection.DELAYED_RECALL -> {
                val state = fragment.viewModel.immediateMemoryFourLiveData.observeAsState()
                state
            }
            else -> {
                throw IllegalArgumentException("Illegal Immediate Memory section")
            }
        }

        // Each edit hands the view model the element id, the entered text and the current section.
        val onValueChange: (Long, String) -> Unit = { id, input ->
            fragment.viewModel.mutateImmediateMemoryItems(id, input, fragment.immediateMemorySection)
        }

        val onNextClick: () -> Unit = {
            fragment.viewModel.onNext(fragment.immediateMemorySection)
        }

        val onBackClick: () -> Unit = {
            fragment.viewModel.onBack(fragment.immediateMemorySection)
        }

        val onEditClick: () -> Unit = {
            startNextFragment(
                fragment,
                ImmediateMemoryListSelectionFragment.newInstance(),
            )
        }

        // Only the first immediate memory section shows the edit button, so only there can the
        // list selection screen be opened.
        val isImmediateMemoryOne = fragment.immediateMemorySection == FormSection.IMMEDIATE_MEMORY_ONE
        val isDelayedRecallSection = fragment.immediateMemorySection == FormSection.DELAYED_RECALL

        // A progress bar is shown until the section data has been loaded
        // shown is null while uiState has no value yet, and that null makes the progress bar
        // appear below.
        val shown = (uiState.value)?.let {
            fragment.ImmediateMemorySectionView(
                element = it.formElement,
                onValueChange = onValueChange,
                state = it.formState,
                onNextClick = onNextClick,
                onBackClick = onBackClick,
                screenIsSevenInches = screenIsSevenInches,
                displayEditBtn = isImmediateMemoryOne,
                onEditClick = onEditClick,
                isDelayedRecallSection = isDelayedRecallSection
            )
        }
        if (shown == null) {
            CircularIndeterminateProgressBar()
        }

        // The dialog is composed for every section with the timer value, the show flag, the
        // section flag and the next callback; both observed values are null until their LiveData
        // first emits.
        val delayedRecallTimerLiveData = fragment.viewModel.delayRecallTimerLiveData
        val delayedRecallTimer = delayedRecallTimerLiveData.observeAsState().value

        val showDelayedRecallTimerLiveData = fragment.viewModel.showDelayRecallTimerLiveData
        val showDelayedRecallTimer = showDelayedRecallTimerLiveData.observeAsState().value

        fragment.DelayedRecallTimerDialog(
            timerValue = delayedRecallTimer,
            showTimerDialog = showDelayedRecallTimer,
            isDelayedRecallSection = isDelayedRecallSection,
            onNextClick = onNextClick
        )
    }
}
