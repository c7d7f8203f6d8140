/*
 * Builds the sign-off screen of a concussion assessment as a fragment whose UI is Compose content.
 * `newInstance` packs the athlete, examiner, linked injuries and assessment type id into the
 * arguments. `onCreateView` reads the examiner and sets the content, and `onViewCreated` hands the
 * injury list to the activity-scoped view model and asks it for baseline results and the sign-off
 * form. `SignOffFragmentView` lays out the sections from the form state in one of two orders
 * depending on `isBaseline`. Edits to the date, the diagnosis toggle, the signatures and the
 * injury choice flow back through callbacks keyed by form element id.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.app.DatePickerDialog
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.CanvasState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.kiosk_android.concussion.ui.compose.BooleanToggleBtnGroup
import com.talsatec.kiosk_android.concussion.ui.compose.SignatureSectionComposable
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.kiosk_android.medicalforms.data.AthleteConcussionArgs
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.LinkedInjuryDialogComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Screen for signing off the test.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class SectionSignOffFragment : Hilt_SectionSignOffFragment() {

    /**
     * Hilt fills this field during fragment injection. The `viewModel` factory lambda reads it, so
     * `viewModel` must not be touched before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: AssessmentFormViewModelFactory

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this type gets
     * the same instance. The factory lambda only runs when no instance exists yet, so the athlete
     * and assessment-type arguments of whichever fragment creates it first are the ones used.
     */
    internal val viewModel by activityViewModels<AssessmentFormViewModel> {
        // Reads the two string arguments with `toString()` on a nullable `getString`, so the
        // factory always receives non-null strings.
        AssessmentFormViewModel.provideFactory(
            viewModelFactory,
            athleteId = athlete.id,
            assessmentTypeId = requireArguments().getInt("KEY_EXTRA_ASSESSMENT_TYPE_ID"),
            assessmentTypeFormType = requireArguments().getString("KEY_EXTRA_ASSESSMENT_TYPE_KEY")
                .toString(),
            assessmentTypeName = requireArguments().getString("KEY_EXTRA_ASSESSMENT_TYPE_NAME")
                .toString()
        )
    }

    /**
     * Resolved once, on first use, from the `KEY_EXTRA_ATHLETE_CONCUSSION` parcelable.
     * `requireNotNull` throws `IllegalArgumentException` when the argument is absent.
     */
    private val athlete by lazy {
        requireArguments().let {
            requireNotNull(
                BundleCompat.getParcelable(it, "KEY_EXTRA_ATHLETE_CONCUSSION", AthleteConcussionArgs::class.java)
            )
        }
    }

    /**
     * Assigned in `onCreateView`. The composables read `examiner.fullName()`, so if the arguments
     * bundle is null this stays uninitialised and the first composition throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var examiner: MedicalExaminer

    /**
     * Runs after `onCreateView`. It pushes the injury list into the view model, then requests
     * baseline results for this athlete and then the sign-off form, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bundle only knows the value as `Serializable`. The cast to a non-null
        // `ArrayList<LinkedInjury>` throws if the key is missing, and the element type is not
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        viewModel.setLinkedInjuryList(requireArguments().getSerializable("KEY_EXTRA_LINKED_INJURY_LIST") as ArrayList<LinkedInjury>)
        viewModel.getBaseLineResults(athlete.id)
        viewModel.getSignOffForm()
    }

    /**
     * Reads the examiner from the arguments before composition starts, then returns a
     * `ComposeView` whose content is built under `KitmanTheme`.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            // `newInstance` stores the examiner as a `Serializable`. A missing key makes this cast
            // fail on null.
            examiner = it.getSerializable("KEY_EXTRA_MEDICAL_EXAMINER") as MedicalExaminer
        }

        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // Passes the fragment itself so the shared content can reach its view model
                    // and the `SignOffFragmentView` composable.
                    onCreateViewContent(this@SectionSignOffFragment)
                }
            }
        }
    }

    /**
     * IDE preview only. It renders the baseline block with fixed sample strings and never reaches
     * the view model.
     */
    @Preview
    @Composable
    private fun PreviewBaselineSection() {
        BaselineSection(previousBaselineDate = "Wednesday, March 10, 2022", previousExaminer = "Alex Example")
    }

    /**
     * Lays out the whole screen in one vertically scrollable column. In baseline mode the results
     * overview and the previous baseline sit side by side, followed by the injury link, the
     * diagnosis question and the signatures. Otherwise the results overview, the previous baseline
     * and the injury link are stacked as separate full-width sections. Both modes need at least
     * one `TextFieldState` in the form and both signature canvases. A missing `TextFieldState`
     * makes `first` throw `NoSuchElementException`.
     */
    @Composable
    internal fun SignOffFragmentView(
        data: FormSectionData,
        results: BaselineResults?,
        linkedInjuryList: List<LinkedInjury>?,
        isBaseline: Boolean,
        innerPadding: PaddingValues,
        onConcussionDiagnosed: (formElementId: Long, newValue: String) -> Unit,
        onDateChanged: (formElementId: Long, newValue: String) -> Unit,
        onSignatureCanvasChanged: (elementId: Long, touchX: Int, touchY: Int, path: Path) -> Unit,
        onLinkedInjurySelected: (String?) -> Unit
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(KitmanColors.athlete_background_grey)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_screen_title),
                modifier = Modifier.wrapContentSize()
                    .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding))
                    .padding(
                        top = dimensionResource(id = R.dimen.assessment_section_title_top_padding),
                        bottom = dimensionResource(id = R.dimen.assessment_section_title_top_padding)
                    ),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp

            )
            // Finds the diagnosis question by its config element id. When no `ChoiceState`
            // matches, the result is null and the question is left off the screen. The cast throws
            // `ClassCastException` if a choice's element is not a `FormElement`.
            val formStateField = data.formState.fields.filterIsInstance<ChoiceState>().firstOrNull {
                (it.element as FormElement).config.elementID == "concussion_diagnosed"
            }
            // `isBaseline` only changes which sections appear and in what order. The diagnosis
            // question and the signatures always close the column.
            if (isBaseline) {
                // Takes the first `TextFieldState` in field order as the date field. Its value
                // must be a zoned date-time string because `ResultsOverviewContent` parses it.
                val dateField = data.formState.fields
                    .filterIsInstance<TextFieldState>().first {
                        it is TextFieldState
                    }
                AllDataSection(
                    results = results,
                    resultOverview = dateField,
                    onDateChanged = onDateChanged,
                    examiner = examiner.fullName(),
                    player = athlete.fullName
                )
                // When the list is null the whole injury section is skipped. An empty list still
                // shows the section with the "no injury selected" text.
                linkedInjuryList?.let {
                    LinkInjurySection(it, true, onLinkedInjurySelected)
                }

                // Empty box used only as vertical spacing, sized by the diagnose-section top
                // padding dimension.
                Box(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.sign_off_screen_diagnose_section_padding_top)),
                )

                formStateField?.let {
                    DiagnosedQuestionSection(field = it, onConcussionDiagnosed)
                }

                SignatureComponents(data, onSignatureCanvasChanged)
            } else {
                val dateField = data.formState.fields
                    .filterIsInstance<TextFieldState>().first {
                        it is TextFieldState
                    }
                ResultsOverviewSection(
                    resultOverview = dateField,
                    onDateChanged = onDateChanged,
                    examiner = examiner.fullName(),
                    player = athlete.fullName
                )

                Box(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.sign_off_screen_diagnose_section_padding_top)),
                )

                // Formats the stored baseline date string for display. It falls back to the
                // `assessment_sign_off_null_date_format` string when there are no results or no
                // date.
                val previousBaselineDate = results?.date?.formattedLocalDate()
                    ?: stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_null_date_format)
                // Joins the editor's first and last name with one space, for example "Sam" and
                // "Lee" give "Sam Lee". With no results it uses the same fallback string as the
                // date.
                val previousExaminer =
                    results?.let { "${it.editorFirstname} ${it.editorLastname}" }
                        ?: stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_null_date_format)

                BaselineSection(
                    previousBaselineDate = previousBaselineDate,
                    previousExaminer = previousExaminer
                )

                linkedInjuryList?.let {
                    LinkInjurySection(it, false, onLinkedInjurySelected)
                }

                Box(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.sign_off_screen_diagnose_section_padding_top)),
                )

                formStateField?.let {
                    DiagnosedQuestionSection(field = it, onConcussionDiagnosed)
                }

                SignatureComponents(data, onSignatureCanvasChanged)
            }
        }
    }

    /**
     * Shows a fixed English message chosen by `success`, with an action slot that does nothing.
     */
    @Composable
    private fun SnackBar(success: Boolean) {
        val message: String = if (success) "Form sent" else "The form was not sent. Try again"

        Snackbar(
            modifier = Modifier.padding(4.dp),
            action = {},
            content = { Text(text = message) }
        )
    }

    /**
     * Renders the player signature above the examiner signature on a white background. Each canvas
     * is found by its config element id. `first` throws `NoSuchElementException` if either canvas
     * is absent from the form state.
     */
    @Composable
    private fun SignatureComponents(
        data: FormSectionData,
        onSignatureCanvasChanged: (elementId: Long, touchX: Int, touchY: Int, path: Path) -> Unit
    ) {
        // Filtered once per composition so both lookups below scan the same list.
        val canvasStates = data.formState.fields.filterIsInstance<CanvasState>()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(dimensionResource(id = R.dimen.sign_off_screen_section_padding_horizontal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val playerSignatureLabel = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_player_signature_label)
            canvasStates.first {
                (it.element as FormElement).config.elementID == "player_signature"
            }.let {
                SignatureSectionComposable(playerSignatureLabel, it, onSignatureCanvasChanged)
            }

            val examinerSignatureLabel = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_examiner_signature_label)
            canvasStates.first {
                (it.element as FormElement).config.elementID == "examiner_signature"
            }.let {
                SignatureSectionComposable(examinerSignatureLabel, it, onSignatureCanvasChanged)
            }
        }
    }

    /**
     * Returns the current instant in UTC formatted with `ISO_INSTANT`. That gives a date, a `T`,
     * the time of day and a trailing `Z`, with fractional seconds only when they are non-zero.
     */
    internal fun getIsoUtcCurrentDateTime(): String {
        val tz: ZoneId = ZoneOffset.UTC
        val zdt: ZonedDateTime = ZonedDateTime.now(tz)
        val output: String = zdt.format(DateTimeFormatter.ISO_INSTANT)

        return output
    }

    /**
     * Baseline-mode header: a row split into two equal halves by `weight(1f)`. The left half shows
     * the results overview with an editable date and the right half shows the previous baseline,
     * with dividers above and below.
     */
    @Composable
    private fun AllDataSection(
        results: BaselineResults?,
        resultOverview: TextFieldState,
        onDateChanged: (formElementId: Long, newValue: String) -> Unit,
        examiner: String,
        player: String
    ) {
        // Binds the date field's id so the picker, which only knows the chosen string, reports the
        // change against the right form element.
        val onAllDatDateSet: (String) -> Unit = { date ->
            onDateChanged(resultOverview.id, date)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    ResultsOverviewContent(resultOverview.value, player, examiner, onAllDatDateSet)
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Same fallback rules as the non-baseline branch of `SignOffFragmentView`.
                    // Both values become the fallback string when `results` is null.
                    val previousBaseLineDate = results?.date?.formattedLocalDate()
                        ?: stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_null_date_format)
                    val previousExaminer =
                        results?.let { "${it.editorFirstname} ${it.editorLastname}" }
                            ?: stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_null_date_format)
                    BaselineContent(previousBaseLineDate, previousExaminer)
                }
            }

            Divider()
        }
    }

    /**
     * Parses the receiver with `ZonedDateTime.parse`, so it must carry an offset or zone such as a
     * trailing `Z`, or it throws `DateTimeParseException`. The parsed zone is kept, so a `Z` value
     * shows its UTC calendar day rather than the device's local day. The output pattern comes from
     * a string resource read through the fragment's resources, which needs the fragment attached
     * to a context.
     */
    private fun String.formattedLocalDate(): String {
        val jodaDateTime: ZonedDateTime = ZonedDateTime.parse(this)

        return DateTimeFormatter.ofPattern(
            resources.getString(com.talsatec.resources.android.R.string.assessment_sign_off_date_format)
        ).format(jodaDateTime)
    }

    /**
     * Shows the currently linked injury and an icon button that opens the injury picker dialog.
     * `isAllDataSection` is passed straight to the dialog so it knows which layout opened it.
     */
    @Composable
    private fun LinkInjurySection(
        linkedInjuryList: List<LinkedInjury>,
        isAllDataSection: Boolean,
        onLinkedInjurySelected: (String?) -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.sign_off_screen_section_padding_horizontal))
                    .padding(
                        top = dimensionResource(id = R.dimen.sign_off_screen_section_padding_top),
                        bottom = dimensionResource(id = R.dimen.sign_off_screen_section_padding_bottom)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionTitle(
                    title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_link_injury_title)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shows the first injury flagged `selected`. With none flagged it shows the
                    // "no injury selected" string.
                    val injuryText = linkedInjuryList.find { it.selected }?.injury
                        ?: stringResource(id = com.talsatec.resources.android.R.string.no_injury_selected)
                    Text(
                        text = injuryText,
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.assessment_element_title_deep_blue),
                        fontSize = dimensionResource(id = R.dimen.assessment_element_section_element_font_size).value.sp
                    )

                    // Remembered per composition of this section, so the dialog's open state
                    // survives recomposition but is not kept in the view model.
                    var dialogOpen by remember { mutableStateOf(false) }

                    IconButton(
                        onClick = {
                            dialogOpen = true
                        },
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.sign_off_screen_link_injury_icon_start_padding))
                            .size(dimensionResource(id = R.dimen.sign_off_screen_link_injury_icon_size)),
                        content = {}
                    )

                    // Both dialog exits set `dialogOpen` back to false. A selection calls
                    // `onLinkedInjurySelected` first and then closes the dialog.
                    if (dialogOpen) {
                        LinkedInjuryDialogComposable(
                            athleteFullName = athlete.fullName,
                            athletePosition = athlete.position,
                            athleteAvatarUrl = athlete.avatarUrl,
                            linkedInjuryList = linkedInjuryList,
                            isFromAllDataSection = isAllDataSection,
                            onInjurySelectedClicked = { injurySelected ->
                                onLinkedInjurySelected.invoke(injurySelected)
                                dialogOpen = false
                            },
                            onCloseDialog = { dialogOpen = false }
                        )
                    }
                }
            }
            Divider()
        }
    }

    /**
     * Shows the diagnosis question with a boolean toggle. The toggle is fed the field's current
     * string value, and each new string it emits is reported with the field's id.
     */
    @Composable
    private fun DiagnosedQuestionSection(
        field: ChoiceState,
        onValueChanged: (formElementId: Long, newValue: String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()

            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.sign_off_screen_section_padding_horizontal))
                    .padding(
                        top = dimensionResource(id = R.dimen.sign_off_screen_diagnosis_section_padding_vertical),
                        bottom = dimensionResource(id = R.dimen.sign_off_screen_diagnosis_section_padding_vertical)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_diagnosed_question),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            bottom = dimensionResource(id = R.dimen.assessment_element_section_title_padding_bottom)
                        ),
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_element_font_size).value.sp
                )

                BooleanToggleBtnGroup(field.value) {
                    onValueChanged(field.id, it)
                }
            }
            Divider()
        }
    }

    /**
     * Full-width white card around `BaselineContent` with dividers above and below. It is used in
     * the non-baseline layout and in the preview, while the baseline layout embeds
     * `BaselineContent` directly in its row.
     */
    @Composable
    private fun BaselineSection(
        previousBaselineDate: String,
        previousExaminer: String
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()
            BaselineContent(previousBaselineDate, previousExaminer)
            Divider()
        }
    }

    /**
     * Shows the baseline title, then the previous date and the examiner as two labelled cards. The
     * last card has zero bottom padding because the column's own bottom padding ends the block.
     */
    @Composable
    private fun BaselineContent(previousBaselineDate: String, previousExaminer: String) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.sign_off_screen_section_padding_horizontal))
                .padding(
                    top = dimensionResource(id = R.dimen.sign_off_screen_section_padding_top),
                    bottom = dimensionResource(id = R.dimen.sign_off_screen_section_padding_bottom)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_baseline_title)
            )

            SectionElementCard(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_element_title_previous_baseline_date),
                element = previousBaselineDate,
                bottomPadding = dimensionResource(id = R.dimen.assessment_element_section_element_card_padding_bottom)
            )

            SectionElementCard(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_element_title_previous_baselline_examiner),
                element = previousExaminer,
                bottomPadding = 0.dp
            )
        }
    }

    /**
     * Non-baseline wrapper around `ResultsOverviewContent`. It binds the date field's id into the
     * date callback just as `AllDataSection` does.
     */
    @Composable
    private fun ResultsOverviewSection(
        resultOverview: TextFieldState,
        onDateChanged: (formElementId: Long, newValue: String) -> Unit,
        examiner: String,
        player: String
    ) {
        val onDateSet: (String) -> Unit = { date ->
            onDateChanged(resultOverview.id, date)
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()
            ResultsOverviewContent(resultOverview.value, player, examiner, onDateSet)
            Divider()
        }
    }

    /**
     * Shows the session date, the player and the examiner. Only the date card receives
     * `onDateSet`, so only it shows an edit link. `sessionResults` is parsed by
     * `formattedLocalDate`, so a value without a zone throws during composition.
     */
    @Composable
    private fun ResultsOverviewContent(
        sessionResults: String,
        athleteName: String,
        onBoardedBy: String,
        onDateSet: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = dimensionResource(id = R.dimen.sign_off_screen_section_padding_horizontal))
                .padding(
                    top = dimensionResource(id = R.dimen.sign_off_screen_section_padding_top),
                    bottom = dimensionResource(id = R.dimen.sign_off_screen_section_padding_bottom)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_overview_title)
            )

            SectionElementCard(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_element_title_date),
                element = sessionResults.formattedLocalDate(),
                bottomPadding = dimensionResource(id = R.dimen.assessment_element_section_element_card_padding_bottom),
                onClick = onDateSet
            )

            SectionElementCard(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_element_title_player),
                element = athleteName,
                bottomPadding = dimensionResource(id = R.dimen.assessment_element_section_element_card_padding_bottom)
            )

            SectionElementCard(
                title = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_results_element_title_examiner),
                element = onBoardedBy,
                bottomPadding = 0.dp
            )
        }
    }

    /**
     * Shows a label above a value. When `onClick` is non-null, an edit link appears next to the
     * value. `onClick` is not invoked on tap; it is handed to the date picker as the callback that
     * receives the chosen date string.
     */
    @Composable
    private fun SectionElementCard(
        title: String,
        element: String,
        bottomPadding: Dp,
        onClick: ((String) -> Unit)? = null
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.assessment_element_section_title_padding_bottom)),
                color = colorResource(id = R.color.range_category_label_grey_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_element_title_font_size).value.sp
            )

            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = element,
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_element_font_size).value.sp
                )
                // Only cards given a callback get the edit link. In this fragment that is just the
                // session date card.
                onClick?.let {
                    Text(
                        text = stringResource(id = com.talsatec.resources.android.R.string.assessment_sign_off_btn_edit),
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.sign_off_screen_edit_btn_start_padding))
                            .clickable {
                                showDatePickerDialog(it)
                            },
                        color = colorResource(id = R.color.assessment_element_title_deep_blue),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(id = R.dimen.assessment_element_section_element_font_size).value.sp
                    )
                }
            }
        }
    }

    /**
     * Opens a platform date picker that starts on today's date from the default `Calendar`. On
     * confirmation it builds the result from a fresh `Calendar` with only the year, month and day
     * replaced, so the hour, minute and second come from the moment of confirmation. Month values
     * are zero-based in both the picker and `Calendar`, so `monthOfYear` 0 is January and prints
     * as "01". The string is formatted with a literal `Z` suffix and passed to `onDateSet`.
     */
    private fun showDatePickerDialog(onDateSet: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                LocalDate.now(TimeZone.getDefault().toZoneId())
                    .format(
                        DateTimeFormatter.ofPattern(
                            resources.getString(com.talsatec.resources.android.R.string.assessment_sign_off_date_format)
                        )
                    )
                val selectedDateCalendar: Calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                val time = selectedDateCalendar.time
                val nextDateFormatted =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).format(time)
                onDateSet(nextDateFormatted)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Caps the picker at the current time so no future day can be chosen. This is set before
        // `show()` so the limit applies from the first frame.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Shared title style for the sign-off sections. It uses the same colour, weight and font size
     * as the screen title, but with section-specific bottom padding.
     */
    @Composable
    private fun SectionTitle(title: String) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.sign_off_screen_section_title_padding_bottom)),
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp
        )
    }

    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * Builds the fragment with the four argument keys this class reads back. The keys must
         * stay identical to those used by `athlete`, `examiner`, `onViewCreated` and the view
         * model factory. The athlete is stored as a parcelable, and the examiner and the injury
         * list as serializables.
         */
        fun newInstance(
            athlete: AthleteConcussionArgs,
            assessmentTypeId: Int,
            examiner: MedicalExaminer,
            linkedInjuryList: ArrayList<LinkedInjury>
        ): SectionSignOffFragment {
            return SectionSignOffFragment().apply {
                arguments = bundleOf(
                    "KEY_EXTRA_ATHLETE_CONCUSSION" to athlete,
                    "KEY_EXTRA_MEDICAL_EXAMINER" to examiner,
                    "KEY_EXTRA_LINKED_INJURY_LIST" to linkedInjuryList,
                    "KEY_EXTRA_ASSESSMENT_TYPE_ID" to assessmentTypeId
                )
            }
        }
    }
}
