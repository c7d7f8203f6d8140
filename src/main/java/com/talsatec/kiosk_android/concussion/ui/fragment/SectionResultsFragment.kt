/*
 * Shows the results review step of an assessment form as a Compose screen, driven by the
 * activity-scoped AssessmentFormViewModel. onViewCreated asks the view model for results, and
 * onCreateView observes resultsLiveData and baselineDateLiveData, showing a progress spinner until
 * results arrive and then ResultsLayout. ResultsLayout lists one summary row per result group,
 * each of which can expand to show that group's remaining scores. The bottom bar reports back and
 * next presses to the view model with FormSection.RESULT, and baseline scores appear only once a
 * baseline date has been emitted.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.compose.CreateHeader
import com.talsatec.kiosk_android.concussion.ui.compose.CreateResultsRow
import com.talsatec.kiosk_android.concussion.ui.compose.CreateSubTitle
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormResultsData
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class SectionResultsFragment : Hilt_SectionResultsFragment() {

    companion object {
        val TAG: String = javaClass.simpleName

        fun newInstance(): SectionResultsFragment {
            return SectionResultsFragment()
        }
    }

    /**
     * Scoped to the host activity, so this fragment reads the same results and sends navigation to
     * the same form state as the other form sections in that activity.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(color = KitmanColors.athlete_background_grey) {
                        // Produces the full month name, a two-digit day and a four-digit year, in
                        // the device's default locale.
                        val formatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
                        // The date is read when this block composes, so it is today's date at the
                        // time of each recomposition, not a stored value.
                        val currentDate = stringResource(com.talsatec.resources.android.R.string.baseline_date, LocalDate.now().format(formatter))
                        val isScreenSevenInches = BaseController.screenIsSevenInches(requireContext())
                        // Both values are null until their LiveData first emits, and a null
                        // results value keeps the spinner showing below.
                        val results by viewModel.resultsLiveData.observeAsState()
                        val baselineDate by viewModel.baselineDateLiveData.observeAsState()
                        // The spinner shows only while results is null, because ResultsLayout
                        // returns Unit, which is never null.
                        results?.let {
                            // showBaselineData is true only when a baseline date exists, so the
                            // header and every row hide baseline scores together when there is
                            // none.
                            ResultsLayout(
                                formResultsData = it,
                                onNextBtnPressed = { viewModel.onNext(FormSection.RESULT) },
                                onBackBtnPressed = { viewModel.onBack(FormSection.RESULT) },
                                currentDate = currentDate,
                                baselineDate = baselineDate,
                                showBaselineData = baselineDate != null,
                                useTabletLayout = isScreenSevenInches
                            )
                        } ?: CircularIndeterminateProgressBar()
                    }
                }
            }
        }
    }

    @Composable
    private fun ResultsLayout(
        formResultsData: Pair<String, List<FormResultsData>>,
        onNextBtnPressed: () -> Unit,
        onBackBtnPressed: () -> Unit,
        currentDate: String,
        baselineDate: String?,
        showBaselineData: Boolean,
        useTabletLayout: Boolean,
    ) {
        // The bottom bar always gets formIsValid = true, whatever the results contain.
        Scaffold(
            bottomBar = {
                TwoButtonBottomNavigationComponent(
                    formIsValid = true,
                    onNextBtnPressed = onNextBtnPressed,
                    onBackBtnPressed = onBackBtnPressed
                )
            },
            backgroundColor = KitmanColors.athlete_background_grey
        ) {
            // The Scaffold's inner padding is applied before scrolling so the last rows are not
            // hidden behind the bottom bar. Every row is composed at once, not lazily.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .verticalScroll(rememberScrollState())
            ) {
                CreateHeader(
                    title = getString(com.talsatec.resources.android.R.string.review_results),
                    formResultsName = formResultsData.first,
                    currentDate,
                    baselineDate,
                    isTablet = useTabletLayout
                )



                // Each group's expanded flag is remembered by its position in this loop, so
                // reordering the list moves the flags with positions rather than with groups. The
                // flags are not saved across recreation of the fragment.
                formResultsData.second.forEach { data ->
                    var expandable by remember {
                        mutableStateOf(false)
                    }
                    // first() throws on an empty list, so every group must hold at least one
                    // score. The first score acts as the group's summary, and a flagged summary is
                    // drawn in red.
                    val textColor = if (data.formResultsScore.first().flagScore) Color.Red else Color.Unspecified

                    // The expand icon is enabled only when the group has more than one score. For
                    // example, a group with 3 scores can expand to show the rows at index 1 and 2,
                    // while a single-score group never expands.
                    CreateResultsRow(
                        formTitle = formResultsData.first,
                        title = data.formResultsScore.first().sectionTitle,
                        currentScore = data.formResultsScore.first().score,
                        baselineScore = if (showBaselineData) data.formResultsScore.first().baselineScore else null,
                        titleFontSize = dimensionResource(R.dimen.results_screen_results_row_title_font_size).value.sp,
                        weight = FontWeight.SemiBold,
                        enabled = data.formResultsScore.size > 1,
                        expanded = expandable,
                        onIconClick = { expand: Boolean -> expandable = expand },
                        isTablet = useTabletLayout,
                        scoreColor = textColor,
                        backgroundColor = Color.White
                    )
                    if (expandable) {
                        // The extra subtitle is drawn only on the non-tablet layout when baseline
                        // scores are shown.
                        if (!useTabletLayout && showBaselineData) {
                            CreateSubTitle(
                                formTitle = formResultsData.first
                            )
                        }
                        // The first score is already shown in the title row
                        data.formResultsScore.forEachIndexed { index, formScoreData ->
                            if (index > 0) {
                                // Unflagged sub-rows keep default text on white. Flagged ones
                                // switch to red text on the grey background so they stand out from
                                // their neighbours.
                                var subTextColor = Color.Unspecified
                                var backgroundColor = Color.White
                                if (formScoreData.flagScore) {
                                    subTextColor = Color.Red
                                    backgroundColor = KitmanColors.athlete_background_grey
                                }
                                // Sub-rows always pass useTabletRow = true, on every screen size,
                                // and use the smaller subtitle font size.
                                CreateResultsRow(
                                    formTitle = formResultsData.first,
                                    title = formScoreData.sectionTitle,
                                    currentScore = formScoreData.score,
                                    baselineScore = if (showBaselineData) formScoreData.baselineScore else null,
                                    titleFontSize = dimensionResource(R.dimen.results_screen_results_row_subtitle_font_size).value.sp,
                                    useTabletRow = true,
                                    isTablet = useTabletLayout,
                                    scoreColor = subTextColor,
                                    backgroundColor = backgroundColor
                                )
                                // A dark grey divider follows each expanded sub-row, its thickness
                                // taken from the subtitle spacer dimension.
                                Spacer(
                                    modifier = Modifier
                                        .height(
                                            height = dimensionResource(R.dimen.results_screen_results_row_subtitle_spacer_height)
                                        )
                                        .background(Color.DarkGray)
                                )
                            }
                        }
                    }
                    // This gap follows every group, whether or not it is expanded.
                    Spacer(
                        modifier = Modifier.height(
                            height = dimensionResource(R.dimen.results_screen_results_row_title_spacer_height)
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including a return from the back stack. Until the
        // view model posts to resultsLiveData, the screen shows the spinner.
        viewModel.getResults()
    }
}
