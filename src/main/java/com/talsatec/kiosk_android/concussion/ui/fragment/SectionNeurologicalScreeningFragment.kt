/*
 * Shows the neurological screening section of an assessment form inside a Compose view, backed by
 * a view model shared with the hosting activity. When the view is created, the fragment asks the
 * view model to load the form. The composable observes neurologicalScreeningLiveData, shows a
 * spinner until a value arrives, and then builds the form from it. Text edits and next and back
 * clicks go back to the view model, tagged with the NEUROLOGICAL_SCREENING section.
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
class SectionNeurologicalScreeningFragment : Hilt_SectionNeurologicalScreeningFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its form state.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(color = KitmanColors.athlete_background_grey_0d7) {
                        // With no initial value, observeAsState yields null until the LiveData
                        // emits, and it recomposes on each emission.
                        val data = viewModel.neurologicalScreeningLiveData.observeAsState().value
                        val onValueChange: (Long, String) -> Unit = { question, value ->
                            viewModel.onFormStateTextFieldChange(
                                FormSection.NEUROLOGICAL_SCREENING,
                                question,
                                value,
                            )
                        }
                        val onNextClick: () -> Unit = { viewModel.onNext(FormSection.NEUROLOGICAL_SCREENING) }
                        val onBackClick: () -> Unit = { viewModel.onBack(FormSection.NEUROLOGICAL_SCREENING) }

                        data?.let {
                            // If data exists but has no form elements, nothing is drawn: the
                            // spinner below appears only while data is null.
                            when (it.formElement.formElements.isNotEmpty()) {
                                true -> BuildFormView(
                                    FormElementComposableData(
                                        it,
                                        this@SectionNeurologicalScreeningFragment.getScreenWidthInDp(),
                                        onNextClick,
                                        onValueChange,
                                        onBackClick,
                                    ),
                                    false,
                                )
                                else -> {}
                            }
                        }
                        // This is null only before the first emission, so the spinner and the form
                        // never show together.
                        if (data == null) {
                            CircularIndeterminateProgressBar()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the form is requested again whenever the view is
        // recreated.
        viewModel.getNeurologicalScreeningForm()
    }

    companion object {
        // Resolves to the companion object's own class name.
        val TAG: String = this.javaClass.simpleName

        /**
         * Takes no arguments and sets no bundle, because the fragment reads all of its data from
         * the shared view model.
         */
        fun newInstance(): SectionNeurologicalScreeningFragment {
            return SectionNeurologicalScreeningFragment()
        }
    }
}
