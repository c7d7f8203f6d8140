/*
 * Shows the orientation section of an assessment form as a Compose screen inside a fragment. After
 * the view exists, the fragment asks the activity-scoped view model to load the orientation form,
 * and the composable observes the view model's LiveData for the result. A progress bar shows until
 * a value arrives, and then the form is built from it. Navigation and text edits go back to the
 * same view model, each tagged with the orientation section.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.compose.BuildFormView
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.util.getScreenWidthInDp
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SectionOrientationFragment: Hilt_SectionOrientationFragment(){
    /**
     * Scoped to the host activity, so any fragment of that activity using this delegate gets the
     * same instance and the same form state.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    companion object {
        val TAG: String = javaClass.simpleName

        fun newInstance() =
                SectionOrientationFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(color = KitmanColors.athlete_background_grey_0d7) {
                        // This state is null until the LiveData first emits, and each new emission
                        // recomposes this block.
                        val formData = viewModel.orientationLiveData.observeAsState()
                        formData.value?.let {
                            // If a loaded section has no elements, nothing is drawn, not even the
                            // progress bar.
                            if (it.formElement.formElements.isNotEmpty()) {
                                // Every callback passes ORIENTATION so the view model updates and
                                // navigates from this section's state.
                                BuildFormView(
                                        formElementComposableData = FormElementComposableData(
                                                formSectionData = it,
                                                getScreenWidthInDp(),
                                                onNextBtnPressed = { viewModel.onNext(FormSection.ORIENTATION) },
                                                onValueChange = { fieldId, text ->
                                                    viewModel.onFormStateTextFieldChange(
                                                            formSection = FormSection.ORIENTATION,
                                                            id = fieldId,
                                                            value = text)
                                                },
                                                onBackBtnPressed = { viewModel.onBack(FormSection.ORIENTATION) }
                                        )
                                )
                            }
                        } ?: CircularIndeterminateProgressBar()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so the form is requested again whenever the view is
        // rebuilt.
        viewModel.getOrientationForm()
    }
}
