/*
 * Shows the digits-backwards step of an assessment form as a Compose screen, backed by an
 * AssessmentFormViewModel shared with the hosting activity. onViewCreated asks the view model to
 * load this section, and onCreateView observes digitsBackwardsLiveData, rendering the section only
 * once both the emitted value and a DigitsBackwardsState field exist. Answer changes, next and
 * back are sent to the view model tagged with FormSection.DIGITS_BACKWARDS, while the edit action
 * opens DigitsBackwardsListSelectionFragment. Where the edit button sits depends on screen size:
 * it goes in the header on larger screens and beside the list name on seven-inch screens.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.ui.compose.BooleanToggleBtnGroup
import com.talsatec.kiosk_android.concussion.ui.compose.EditButton
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.util.startNextFragment
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment whose screen content is built entirely in Compose; the composables below
 * are stateless and take every value and callback from onCreateView.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class SectionDigitsBackwardsFragment : Hilt_SectionDigitsBackwardsFragment() {

    /**
     * Scoped to the activity, so answers and navigation state live in the same view model as the
     * other sections and survive swapping this fragment for the list selection screen.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    companion object {
        // Takes no arguments because all the data comes from the shared view model, not from
        // fragment arguments.
        fun newInstance() = SectionDigitsBackwardsFragment()
        val TAG = javaClass.simpleName
    }

    /**
     * Returns a ComposeView rather than inflating a layout, so the whole screen is recomposed from
     * the observed LiveData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(
                        color = KitmanColors.athlete_background_grey_0d7,
                    ) {
                        // observeAsState yields null until the LiveData emits, so the first
                        // composition can fall through to the else branch before the form has
                        // loaded.
                        val digitsState = viewModel.digitsBackwardsLiveData.observeAsState()
                        // Edit mode depends only on the first DigitsBackwardsState among the
                        // fields. A missing state, form state or field list, or no such field,
                        // gives false and hides the edit button.
                        val editModeAvailable = digitsState.value?.formState?.fields?.filterIsInstance<DigitsBackwardsState>()?.firstOrNull()
                            ?.value?.isEditModeAvailable ?: false
                        // Computed once per composition and passed down so that exactly one of the
                        // two edit-button positions is chosen.
                        val screenIsSevenInches = BaseController.screenIsSevenInches(requireContext())
                        // Repeats the lookup used for editModeAvailable; only the first
                        // DigitsBackwardsState field is ever shown, and any later ones are
                        // ignored.
                        val digitsBackwards = digitsState.value?.formState?.fields?.filterIsInstance<DigitsBackwardsState>()?.firstOrNull()
                        // Both checks are needed: the !! on digitsState.value below relies on the
                        // first, and the state parameter must not be null.
                        if (digitsState.value != null && digitsBackwards != null) {
                            DigitsBackwardsSectionView(
                                element = digitsState.value!!.formElement,
                                onValueChange = { id, answer ->
                                    viewModel.onFormStateAnswerChange(FormSection.DIGITS_BACKWARDS, id, answer)
                                },
                                state = digitsBackwards,
                                onNextBtnPressed = { viewModel.onNext(FormSection.DIGITS_BACKWARDS) },
                                isValid = digitsState.value?.isValid ?: false,
                                onBackBtnPressed = { viewModel.onBack(FormSection.DIGITS_BACKWARDS) },
                                editModeAvailable = editModeAvailable,
                                screenIsSevenInches = screenIsSevenInches,
                                onEditClick = {
                                    startNextFragment(
                                        this@SectionDigitsBackwardsFragment,
                                        DigitsBackwardsListSelectionFragment.newInstance(),
                                    )
                                },
                            )
                        } else {
                            // Runs on every recomposition while data is missing; nothing is drawn
                            // inside the Surface in that case.
                            Log.e(TAG, "No data to display")
                        }
                    }
                }
            }
        }

    /**
     * Internal and stateless so a test can render it with a hand-built state and callbacks instead
     * of the view model.
     */
    @VisibleForTesting
    @Composable
    internal fun DigitsBackwardsSectionView(
        element: FormElement,
        onValueChange: (Long, DigitsBackwardsState.Data.Answer) -> Unit,
        state: DigitsBackwardsState,
        onNextBtnPressed: () -> Unit,
        isValid: Boolean,
        onBackBtnPressed: () -> Unit,
        editModeAvailable: Boolean,
        onEditClick: () -> Unit,
        screenIsSevenInches: Boolean,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // weight(1f) gives this column all the height left over, which keeps the bottom
            // navigation pinned to the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.assessment_background_grey)),
            ) {
                FragmentHeaderView(element, editModeAvailable, onEditClick, screenIsSevenInches)
                DigitsBackwardsComponent(
                    state = state,
                    onValueChange = onValueChange,
                    editModeAvailable = editModeAvailable,
                    onEditClick = onEditClick,
                    screenIsSevenInches = screenIsSevenInches,
                )
            }
            // Receives the section's validity with the next and back callbacks; the value comes
            // from isValid on the observed data, or false when that is missing.
            TwoButtonBottomNavigationComponent(isValid, onNextBtnPressed, onBackBtnPressed)
        }
    }

    /**
     * Emits a Row and then the subtitle Text directly into the caller's Column, so the two stack
     * vertically there rather than inside a wrapper of their own.
     */
    @Composable
    private fun FragmentHeaderView(element: FormElement, editModeAvailable: Boolean, onEditClick: () -> Unit, screenIsSevenInches: Boolean) {
        Row(
            modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding))
                .padding(horizontal = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With a null title no Text is emitted, and the edit button, if shown, is the only
            // child of the SpaceBetween row.
            element.config.title?.let {
                Text(
                    text = it,
                    modifier =
                    Modifier
                        .padding(top = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding)),
                    color = colorResource(R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Large-screen position of the edit button; DigitsBackwardsComponent uses the opposite
            // screen check, so at most one edit button appears for any screen.
            if (!screenIsSevenInches && editModeAvailable) {
                EditButton(onEditClick)
            }
        }

        // Placed outside the Row so the subtitle takes its own full-width line below the title.
        element.config.subtitle?.let {
            Text(
                it,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding),
                        vertical = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding),
                    ),
                color = colorResource(R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                lineHeight = 20.sp,
            )
        }
    }

    @Composable
    private fun DigitsBackwardsComponent(
        state: DigitsBackwardsState,
        onValueChange: (Long, DigitsBackwardsState.Data.Answer) -> Unit,
        editModeAvailable: Boolean,
        onEditClick: () -> Unit,
        screenIsSevenInches: Boolean,
    ) {
        // The data part of the field state supplies the list name, digit count, attempt, digits
        // and current answer shown below.
        val component = state.value
        Row(
            modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(end = dimensionResource(R.dimen.assessment_element_group_h_padding)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Shares its row with the seven-inch edit button, and the end padding keeps that
            // button off the edge.
            Text(
                component.listName,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding),
                        vertical = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding),
                    ),
                color = colorResource(R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Seven-inch position of the edit button, the complement of the header condition.
            if (screenIsSevenInches && editModeAvailable) {
                EditButton(onEditClick)
            }
        }
        // White panel holding the prompt, the digits and the pass toggle, framed by dividers.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Divider(
                color = colorResource(R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
            )
            // The format takes the digit count and an attempt number; FIRST maps to "1" and any
            // other attempt to "2", so a four-digit second attempt passes 4 and "2".
            Text(
                stringResource(com.talsatec.resources.android.R.string.assessment_digits_backwards_digits_attempts, component.currentNumDigits, if (component.attempt == DigitsBackwardsState.Data.Attempt.FIRST) "1" else "2"),
                modifier =
                Modifier
                    .padding(top = dimensionResource(id = R.dimen.digits_backwards_elements_group_top_padding)),
                color = colorResource(R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The current digit string in its own larger font size, shown as plain text.
            Text(
                component.currentDigitsBackwards,
                modifier =
                Modifier
                    .padding(top = dimensionResource(id = R.dimen.digits_backwards_elements_inner_h_padding)),
                color = colorResource(R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.digits_backwards_digits_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Divider(
                modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.digits_backwards_inner_divider_padding),
                        top = dimensionResource(id = R.dimen.digits_backwards_elements_group_top_padding),
                        end = dimensionResource(id = R.dimen.digits_backwards_inner_divider_padding),
                    ),
                color = colorResource(R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
            )
            Text(
                stringResource(com.talsatec.resources.android.R.string.assessment_digits_backwards_did_the_player_pass),
                modifier =
                Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.digits_backwards_elements_group_top_padding),
                        bottom = dimensionResource(id = R.dimen.digits_backwards_inner_divider_padding),
                    ),
                color = colorResource(R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.digits_backwards_boolean_prompt_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Adds the field id to the toggle's answer so the view model can tell which field
            // changed.
            DigitsBackwardsBtnToggleGroup(component.currentAnswer) { answer ->
                onValueChange(state.id, answer)
            }
            Divider(
                modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.digits_backwards_inner_divider_padding),
                        top = dimensionResource(id = R.dimen.digits_backwards_elements_group_top_padding),
                        end = dimensionResource(id = R.dimen.digits_backwards_inner_divider_padding),
                        bottom = dimensionResource(id = R.dimen.digits_backwards_elements_group_h_padding),
                    ),
                color = colorResource(R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
            )
            // The full-width closing divider; the one just before it is inset by the inner divider
            // padding on both sides.
            Divider(
                modifier =
                Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.digits_backwards_elements_group_top_padding),
                    ),
                color = colorResource(R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
            )
        }
    }

    /**
     * Translates between the three-value Answer enum and the string values BooleanToggleBtnGroup
     * works with: "true" and "false" mark a choice, and the empty string marks none.
     */
    @Composable
    private fun DigitsBackwardsBtnToggleGroup(
        answer: DigitsBackwardsState.Data.Answer,
        onValueChange: (DigitsBackwardsState.Data.Answer) -> Unit,
    ) {
        // The reverse mapping in the callback gives "true" as CORRECT and "false" as INCORRECT,
        // and any other string, including "", gives NOT_SET, so each enum value survives the round
        // trip.
        BooleanToggleBtnGroup(
            when (answer) {
                // INCORRECT is shown as the "false" option.
                DigitsBackwardsState.Data.Answer.INCORRECT -> "false"
                // NOT_SET becomes an empty string, which matches neither "true" nor "false".
                DigitsBackwardsState.Data.Answer.NOT_SET -> ""
                // CORRECT is shown as the "true" option.
                DigitsBackwardsState.Data.Answer.CORRECT -> "true"
            },
        ) { v ->
            onValueChange(if (v == "true") DigitsBackwardsState.Data.Answer.CORRECT else if (v == "false") DigitsBackwardsState.Data.Answer.INCORRECT else DigitsBackwardsState.Data.Answer.NOT_SET)
        }
    }

    /**
     * Loading starts only after the view exists, so the ComposeView is already observing
     * digitsBackwardsLiveData when the result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, including when this fragment comes back from the list
        // selection screen, so the section is requested again then.
        viewModel.getDigitsBackwardsForm()
    }
}
