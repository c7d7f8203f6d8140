/*
 * Shows the symptom evaluation section of an assessment form as a Compose screen, backed by an
 * activity-scoped AssessmentFormViewModel. onViewCreated asks the view model to load the form and
 * registers a back-press callback. The composable observes symptomEvaluationLiveData and shows a
 * progress bar until a value arrives, then builds the form. Edits to a field with a debounce
 * wrapper update its Compose text state at once and reach the view model after a 100 ms pause;
 * edits to other fields go straight to the view model. onDestroyView disposes the wrappers'
 * subscriptions and clears their map.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.material.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.ui.compose.BuildFormView
import com.talsatec.kiosk_android.concussion.ui.compose.support.TextInputDebounceWrapper
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.util.getScreenWidthInDp
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SectionSymptomEvaluationFragment : Hilt_SectionSymptomEvaluationFragment() {

    companion object {
        val TAG: String = javaClass.simpleName
        fun newInstance(): SectionSymptomEvaluationFragment = SectionSymptomEvaluationFragment()
    }

    /**
     * Scoped to the host activity, so the loaded form and its answers outlive this fragment's
     * view.
     */
    internal val viewModel:AssessmentFormViewModel by activityViewModels()
    /**
     * Holds one debounce wrapper per text field id; entries stay until onDestroyView.
     */
    private val textInputDebounceWrapperMap = mutableMapOf<Long, TextInputDebounceWrapper>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(color = KitmanColors.athlete_background_grey) {

                        // Recomposes on each LiveData emission; the value is null until the first
                        // one arrives.
                        val observe = viewModel.symptomEvaluationLiveData.observeAsState()
                        val formState = observe.value

                        // create debouncers
                        formState?.formState?.fields?.let { fieldStates ->
                            fieldStates.filterIsInstance<TextFieldState>()
                                .forEach { textFieldState ->
                                    if(textInputDebounceWrapperMap[textFieldState.id] == null){
                                        textInputDebounceWrapperMap[textFieldState.id] = createTextInputBounceWrapper(
                                            textFieldState
                                        )
                                    }
                                }
                        }

                        val fieldValueChange = { fieldId: Long, newValue: String ->
                            // route Text Field changes through their debouncer when one exists
                            val textInputDebounceWrapper = textInputDebounceWrapperMap[fieldId]

                            if(textInputDebounceWrapper != null){
                                // The state update makes the typed text show at once, while the
                                // subject emission reaches the view model later; typing "a", "ab",
                                // "abc" less than 100 ms apart yields a single call with "abc".
                                textInputDebounceWrapper.state.value = newValue
                                textInputDebounceWrapper.subject.onNext(newValue)
                            }else{
                                viewModel.onFormStateTextFieldChange(FormSection.SYMPTOM_EVALUATION,
                                    fieldId, newValue)
                            }
                        }

                        val onNext = {
                            viewModel.onNext(FormSection.SYMPTOM_EVALUATION)
                        }

                        val onBack = {
                            handleBackAction()
                        }

                        // A null form shows the progress bar; a loaded form with no elements draws
                        // nothing, because the let block then returns a non-null Unit.
                        formState?.let {
                            if(formState.formElement.formElements.isNotEmpty()) {
                                val screenWidthDp = getScreenWidthInDp(this@SectionSymptomEvaluationFragment)
                                // Passes each text field's current on-screen text by id, so the
                                // form shows these values rather than the ones in the view model's
                                // state.
                                val values = textInputDebounceWrapperMap.mapValues { it.value.state.value }
                                val formElements = FormElementComposableData(
                                    formSectionData = formState,
                                    screenWidthDp = screenWidthDp,
                                    onNextBtnPressed = onNext,
                                    onValueChange = fieldValueChange,
                                    onBackBtnPressed = onBack,
                                    inputTextCache = values
                                )
                                BuildFormView(
                                    formElements,
                                    false)
                            }

                        } ?: CircularIndeterminateProgressBar()
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the load; the result reaches the screen through the observed LiveData.
        viewModel.getSymptomEvaluationForm()
        setUpObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the debounced subscriptions from calling the view model after the view is gone;
        // clearing the map lets the next view build fresh wrappers seeded from the then-current
        // field values.
        textInputDebounceWrapperMap.forEach {
            it.value.disposable.dispose()
        }
        textInputDebounceWrapperMap.clear()
    }

    internal fun createTextInputBounceWrapper(textFieldState: TextFieldState): TextInputDebounceWrapper {
        val subject = PublishSubject.create<String>()
        subject.onNext(textFieldState.value)
        // Debounce emits only the latest value after 100 ms of silence, and observeOn delivers it
        // on the computation scheduler, so the view model update runs off the main thread.
        val debouncedObservable = subject
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())

        val togglesDisposable = debouncedObservable.subscribe(
            {
                viewModel.onFormStateTextFieldChange(FormSection.SYMPTOM_EVALUATION, textFieldState.id, it)
            },
            { error ->
                Log.d(
                    "TextInputTypeCard",
                    textFieldState.id.toString() + ", error in debounced update subscriber: ${error.message}"
                )
            }
        )

        // Seeded with the field's value when the wrapper was built, then updated on every
        // keystroke by fieldValueChange.
        val textState = mutableStateOf(textFieldState.value)
        return TextInputDebounceWrapper(
            state = textState,
            subject = subject,
            disposable = togglesDisposable
        )
    }

    private fun setUpObservers() {

        // Tied to the view lifecycle, so the callback is removed with the view; system back and
        // the on-screen back button both end in handleBackAction.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackAction()
        }
    }

    internal fun handleBackAction(){
        viewModel.onBack(FormSection.SYMPTOM_EVALUATION)
    }
}
