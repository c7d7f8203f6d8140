/*
 * Shows the tandem gait section of a concussion assessment form as a Compose screen hosted in a
 * fragment. The fragment shares the activity-scoped AssessmentFormViewModel and asks it for the
 * form in onViewCreated. The screen recomposes whenever tandemGaitLiveData emits and draws nothing
 * until the first non-null value arrives. TandemGaitView treats the section's first field as a
 * TandemGaitState and splits its value into top warnings, a middle title with bullets, and a
 * bottom boolean card. Phones and tablets get different layouts, and navigation and value changes
 * go back to the view model tagged with FormSection.TANDEM_GAIT.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.TandemGaitState
import com.talsatec.kiosk_android.concussion.ui.compose.BooleanElementCard
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.util.getScreenWidthInDp
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.utility.isTablet
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class SectionTandemGaitFragment :
    Hilt_SectionTandemGaitFragment() {

    /**
     * Scoped to the host activity, so every section fragment of the assessment reads and writes
     * the same view model instance, and its state outlives this fragment being replaced.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    companion object {

        val TAG: String = this::class.java.simpleName

        fun newInstance() = SectionTandemGaitFragment()
    }

    /**
     * Fixed sizes for both layouts; the PHONE_ and TABLET_ prefixes tell which branch of
     * TandemGaitView uses each value.
     */
    object ComposeValues {
        val SCAFFOLD_BOTTOM_PADDING = 80.dp
        val PHONE_MIDDLE_CONTENT_WIDTH = 200.dp
        val LIST_ITEM_TEXT_SIZE = 16.sp
        val CLICKABLE_TEXT_SIZE = 14.sp
        val TOP_CONTENT_LINE_INDENT = 22.sp
        val PHONE_MIDDLE_CONTENT_LINE_INDENT = 12.sp
        val PHONE_MIDDLE_CONTENT_TEXT_TOP_PADDING = 26.dp
        val PHONE_MIDDLE_CONTENT_TEXT_START_PADDING = 16.dp
        val TABLET_LIST_ITEM_TEXT_VERTICAL_PADDING = 15.dp
        val TABLET_LIST_ITEM_TEXT_HORIZONTAL_PADDING = 30.dp
        val PHONE_LIST_ITEM_TEXT_VERTICAL_PADDING = 10.dp
        val PHONE_LIST_ITEM_TEXT_HORIZONTAL_PADDING = 15.dp
        val PHONE_CLICKABLE_TEXT_VERTICAL_PADDING = 10.dp
        val PHONE_CLICKABLE_TEXT_HORIZONTAL_PADDING = 35.dp
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // A ComposeView needs no XML layout; its content is composed once the view is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // observeAsState yields null before the LiveData has a value, and the let then
                    // skips the whole screen. Each emission rebuilds FormElementComposableData,
                    // and its three lambdas forward next, field changes and back to the view model
                    // with FormSection.TANDEM_GAIT.
                    viewModel.tandemGaitLiveData.observeAsState().value?.let { data ->
                        TandemGaitView(
                            FormElementComposableData(
                                data,
                                this@SectionTandemGaitFragment.getScreenWidthInDp(),
                                { viewModel.onNext(FormSection.TANDEM_GAIT) },
                                { id, value ->
                                    viewModel.onFormStateTextFieldChange(FormSection.TANDEM_GAIT, id, value)
                                },
                                { viewModel.onBack(FormSection.TANDEM_GAIT) },
                            ),
                            requireContext().isTablet(),
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the form after the Compose view exists; the view observes tandemGaitLiveData
        // when composing.
        viewModel.getTandemGaitForm()
    }

    @Composable
    fun TandemGaitView(
        formElementComposableData: FormElementComposableData,
        isTablet: Boolean
    ) {
        // Requires a non-empty fields list whose first element is a TandemGaitState. first()
        // throws on an empty list and the cast throws on any other type, so the form the view
        // model builds must keep that shape.
        val state = formElementComposableData.formSectionData.formState.fields.first() as TandemGaitState
        val data = state.value
        // A null warning list becomes empty, so tablets show no warnings and phones show only the
        // read-more link.
        val warnings = data.topContentData.orEmpty()
        Scaffold(bottomBar = {
            TwoButtonBottomNavigationComponent(
                formElementComposableData.formSectionData.isValid,
                formElementComposableData.onNextBtnPressed,
                formElementComposableData.onBackBtnPressed,
            )
        }) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // On tablets this is the (title, bullets) pair from the form. On phones it is
                // (null, null), so the shared TabletMiddleContent call below draws nothing, and
                // phones show only the bullets through PhoneMiddleContent and never the title.
                val pair =
                    if (isTablet) data.middleContentData
                    else {
                        (null to null)
                    }

                // The top, image and middle composables are stacked in a Column padded by
                // paddingValues, which reserves space for the bottom bar.
                if (isTablet) {
                    TabletTopContent(warnings)
                } else {
                    PhoneTopContent(warnings)
                    TandemGaitImage()
                    PhoneMiddleContent(data.middleContentData.second)
                }
                // Called for both device types; on phones the null pair makes it emit nothing.
                TabletMiddleContent(pair)
                // The yes/no element sits last on both layouts, and its changes flow through
                // onValueChange to the view model.
                BooleanElementCard(data.bottomContentData, formElementComposableData.onValueChange)
            }
        }
    }

    @Composable
    private fun TandemGaitImage() {
        // Full-width column so the drawable is centred horizontally; it appears only in the phone
        // layout.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.tandem_gait),
                contentDescription = stringResource(id = com.talsatec.resources.android.R.string.tandem_gait_image)
            )
        }
    }

    /**
     * Tablets always list every warning with no collapsing.
     */
    @Composable
    private fun TabletTopContent(warnings: List<String>) {
        warnings.forEach {
            TabletTextListItem(it)
        }
    }

    @Composable
    private fun PhoneTopContent(warnings: List<String>) {
        // remember keeps the flag across recompositions but not across leaving the composition.
        // For example, a configuration change that recreates the view starts collapsed again.
        var isShowingAllWarnings by remember { mutableStateOf(false) }

        // Example: with three warnings, the collapsed view shows warning one plus "read more", and
        // the expanded view shows all three plus "read less". With an empty list the link still
        // appears but toggling shows nothing new.
        if (isShowingAllWarnings) {
            warnings.forEach {
                PhoneTextListItem(it)
            }
            PhoneClickableText(stringResource(com.talsatec.resources.android.R.string.tandem_gait_read_less)) {
                isShowingAllWarnings = false
            }
        } else {
            // Show only the first warning
            warnings.firstOrNull()?.let { PhoneTextListItem(it) }
            PhoneClickableText(stringResource(com.talsatec.resources.android.R.string.tandem_gait_read_more)) {
                isShowingAllWarnings = true
            }
        }
    }

    /**
     * A null bullet list draws nothing. The fixed 200dp width makes long bullets wrap early, and
     * the 12sp rest-line indent lines the wrapped text up under the bullet text.
     */
    @Composable
    private fun PhoneMiddleContent(subTitles: List<String>?) {
        if (subTitles != null) {
            Column(
                modifier = Modifier.width(ComposeValues.PHONE_MIDDLE_CONTENT_WIDTH),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                subTitles.forEach {
                    PhoneTextListItem("•\t\t$it", ComposeValues.PHONE_MIDDLE_CONTENT_LINE_INDENT)
                }
            }
        }
    }

    /**
     * The title is drawn only when non-null, and the bullets only when the list is non-null and
     * non-empty.
     */
    @Composable
    private fun TabletMiddleContent(pair: Pair<String?, List<String>?>) {
        pair.first?.let { MiddleContentTitleTextItem(it) }
        val subTitles = pair.second
        if (subTitles?.isNotEmpty() == true) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Grouping into rows of 2 items each
                val groupedSubTitles = subTitles.withIndex().groupBy { it.index / 2 }.values.map {
                    it.map { indexedValue -> indexedValue.value }
                }

                groupedSubTitles.forEach { rowItems ->
                    Row {
                        rowItems.forEach {
                            TabletTextListItem("•\t\t$it")
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun MiddleContentTitleTextItem(text: String) {
        // Used only for the tablet middle title, despite the padding constants' phone prefix.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = ComposeValues.PHONE_MIDDLE_CONTENT_TEXT_START_PADDING,
                top = ComposeValues.PHONE_MIDDLE_CONTENT_TEXT_TOP_PADDING
            ),
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    @Composable
    private fun TabletTextListItem(text: String) {
        // Gives each tablet list line a hanging indent: the first line starts at the edge and
        // wrapped lines shift 22sp right.
        Text(
            text = text,
            fontSize = ComposeValues.LIST_ITEM_TEXT_SIZE,
            modifier = Modifier.padding(
                horizontal = ComposeValues.TABLET_LIST_ITEM_TEXT_HORIZONTAL_PADDING,
                vertical = ComposeValues.TABLET_LIST_ITEM_TEXT_VERTICAL_PADDING
            ),
            style = TextStyle(
                textIndent =
                TextIndent(
                    firstLine = 0.sp, // No indentation for the first line
                    restLine = ComposeValues.TOP_CONTENT_LINE_INDENT // Indentation for subsequent lines
                )
            )
        )
    }

    @Composable
    private fun PhoneTextListItem(text: String, indent: TextUnit = ComposeValues.TOP_CONTENT_LINE_INDENT) {
        Text(
            text = text,
            fontSize = ComposeValues.LIST_ITEM_TEXT_SIZE,
            modifier = Modifier.padding(
                horizontal = ComposeValues.PHONE_LIST_ITEM_TEXT_HORIZONTAL_PADDING,
                vertical = ComposeValues.PHONE_LIST_ITEM_TEXT_VERTICAL_PADDING
            ),
            style = TextStyle(
                textIndent =
                TextIndent(
                    firstLine = 0.sp, // No indentation for the first line
                    restLine = indent // Indentation for subsequent lines
                )
            )
        )
    }

    @Composable
    private fun PhoneClickableText(text: String, onTextClicked: () -> Unit) {
        // Because padding comes before clickable in the modifier chain, only the text area inside
        // the padding responds to taps, not the padded margin.
        Text(
            text = text,
            fontSize = ComposeValues.CLICKABLE_TEXT_SIZE,
            color = colorResource(id = R.color.tandem_gait_clickable_text),
            modifier = Modifier.padding(
                horizontal = ComposeValues.PHONE_CLICKABLE_TEXT_HORIZONTAL_PADDING,
                vertical = ComposeValues.PHONE_CLICKABLE_TEXT_VERTICAL_PADDING
            ).clickable(
                onClick = { onTextClicked() }
            )
        )
    }
}
