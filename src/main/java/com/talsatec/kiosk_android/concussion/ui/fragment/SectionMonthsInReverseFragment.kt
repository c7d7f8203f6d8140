/*
 * Shows the months-in-reverse section of an assessment form as a Compose screen backed by a view
 * model shared with the host activity. The fragment first builds a ComposeView that observes the
 * section's LiveData, then asks the view model to load the form once the view exists. Until a
 * value arrives a spinner is shown, and afterwards the form is drawn. Every text change, next
 * press or back press is sent back to the view model tagged with FormSection.MONTHS_IN_REVERSE.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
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
class SectionMonthsInReverseFragment : Hilt_SectionMonthsInReverseFragment() {
  /**
   * Scoped to the activity, so other fragments of the same activity share this instance and its
   * form state.
   */
  private val viewModel: AssessmentFormViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs after onCreateView, so the Compose observer is already in place when the load result is
    // posted.
    viewModel.getMonthsInReverseForm()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        KitmanTheme {
          Surface(
            color = KitmanColors.athlete_background_grey_0d7
          ) {
            // The state is null until the LiveData first emits, and each new emission causes
            // recomposition.
            val formElementViewData = viewModel.monthsInReverseLiveData.observeAsState()
            // Tagging every callback with the section lets the view model tell this screen's
            // events apart from other sections'.
            val onFormElementChanged: (Long, String) -> Unit = { id, value ->
              viewModel.onFormStateTextFieldChange(FormSection.MONTHS_IN_REVERSE, id, value)
            }
            val onNextClicked = {
              viewModel.onNext(FormSection.MONTHS_IN_REVERSE)
            }
            val onBackClicked = {
              viewModel.onBack(FormSection.MONTHS_IN_REVERSE)

            }
            formElementViewData.value?.let {
              // A loaded form with no elements shows nothing at all, neither the form nor the
              // spinner.
              if (it.formElement.formElements.isNotEmpty()) {
                BuildFormView(
                  FormElementComposableData(
                    it,
                    screenWidthDp = getScreenWidthInDp(),
                    onNextBtnPressed = onNextClicked,
                    onValueChange = onFormElementChanged,
                    onBackBtnPressed = onBackClicked,
                    rowCount = 2
                  )
                )
              }
            }
            // Checks for null separately, so the spinner appears only before the first emission.
            if (formElementViewData.value == null) {
              CircularIndeterminateProgressBar()
            }
          }
        }
      }
    }
  }

  companion object {
    val TAG: String = this::class.java.simpleName
    fun newInstance() = SectionMonthsInReverseFragment()
  }

}
