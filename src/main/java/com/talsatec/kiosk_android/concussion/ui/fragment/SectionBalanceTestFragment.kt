/*
 * Shows one section of a balance test, either the setup form or one of three timed stances, as
 * Compose UI inside a Fragment. newInstance puts the FormSection into the arguments, and
 * onCreateView reads it into currentFormSection before any composable or call below uses it.
 * onViewCreated then starts collecting effects from the activity-scoped AssessmentFormViewModel
 * and asks that view model for the form that matches the section. BuildFormForSection picks the
 * setup dialog form or the stance Scaffold from the same field. The remaining composables are
 * building blocks for the stance screens: an error-types card, an error counter, a wrapping row
 * layout and the stance image.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.compose.BuildDialogFormComposable
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentEffect
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExcludeFromJacocoGeneratedReport
class SectionBalanceTestFragment : Hilt_SectionBalanceTestFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException; every section dispatch below (composition, form
     * loading, timer removal, drawable lookup) depends on it.
     */
    lateinit var currentFormSection: FormSection
    /**
     * Scoped to the host activity, so every section fragment in that activity shares this
     * instance, along with its form state and effect stream.
     */
    internal val viewModel: AssessmentFormViewModel by activityViewModels()

    companion object {
        val TAG: String = this::class.java.simpleName
        // The section travels through the fragment arguments, which the FragmentManager restores
        // when it recreates the fragment, so the section survives recreation; the key must match
        // the one read in onCreateView.
        fun newInstance(formSection: FormSection): SectionBalanceTestFragment {
            val balanceTestFragment = SectionBalanceTestFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_EXTRA_BALANCE_TEST_SECTION", formSection)
            balanceTestFragment.arguments = bundle
            return balanceTestFragment
        }

        const val ERRORS_COMPONENT_HEIGHT_TABLET = 300
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was built without newInstance, and the cast
        // throws if the key is missing, because a null result cannot be cast to the non-null
        // FormSection.
        currentFormSection = requireArguments().getSerializable("KEY_EXTRA_BALANCE_TEST_SECTION") as FormSection
        // The view returned is a bare ComposeView, so the whole screen, including the theme, is
        // defined by the content set below.
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // The helper receives the fragment and returns a composable, which is invoked
                    // at once, so it can reach the fragment's members and the shared view model.
                    OnCreateViewSurfaceContent(this@SectionBalanceTestFragment)()
                }
            }
        }
    }

    /**
     * Only the three stance sections own a timer, so setup or any other section is a no-op. The
     * timer is identified by the id of the first field in the form state; first() throws
     * NoSuchElementException if that field list is empty.
     */
    internal fun removeCurrentStanceTimer(formSectionData: FormSectionData) {
        if (currentFormSection == FormSection.DOUBLE_LEG_STANCE
            || currentFormSection == FormSection.SINGLE_LEG_STANCE
            || currentFormSection == FormSection.TANDEM_STANCE
        ) {
            viewModel.removeBalanceTestTimer(formSectionData.formState.fields.first().id, currentFormSection)
        }
    }

    /**
     * Chosen at composition time from currentFormSection, so a section other than setup or the
     * three stances fails with IllegalArgumentException as soon as it is composed.
     */
    @Composable
    internal fun BuildFormForSection(
        formElementComposableData: FormElementComposableData,
        isTabletLayout: Boolean,
        isTimerFinished: Boolean,
        onStartTimerBtnClicked: (Long, Boolean) -> Unit
    ) {
        when (currentFormSection) {
            FormSection.BALANCE_TEST_SETUP -> BuildFormForTestSetup(formElementComposableData)
            // All three stances share one screen; what differs between them is the data passed in
            // and the drawable from getStanceDrawable.
            FormSection.DOUBLE_LEG_STANCE, FormSection.SINGLE_LEG_STANCE, FormSection.TANDEM_STANCE ->
                BalanceTestView(
                    formElementComposableData,
                    isTabletLayout,
                    isTimerFinished,
                    onStartTimerBtnClicked
                )
            else -> throw IllegalArgumentException("Flow not defined for current section")
        }
    }

    @Composable
    private fun BuildFormForTestSetup(formElementComposableData: FormElementComposableData) {
        BuildDialogFormComposable(formElementComposableData = formElementComposableData)
    }

    /**
     * The fragment is passed into both slot helpers so they can call its internal composables such
     * as CounterComponent and StanceImage.
     */
    @Composable
    private fun BalanceTestView(
        formElementComposableData: FormElementComposableData,
        isTabletLayout: Boolean,
        isTimerFinished: Boolean,
        onStartTimerBtnClicked: (Long, Boolean) -> Unit
    ) {
        // The navigation sits in the bottom bar, and the stance body fills the content slot.
        Scaffold (
            bottomBar = { BalanceTestViewContent(formElementComposableData, isTimerFinished, this)() },
            content = { paddingValues ->
                SectionBalanceTestFragmentBalanceTestView(
                    formElementComposableData,
                    isTabletLayout,
                    this,
                    onStartTimerBtnClicked,
                )(paddingValues)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The effect collector is registered before the form load below is requested.
        setUpObservers()

        // Each section calls its own loader on the shared view model; these cases must stay in
        // step with the ones in BuildFormForSection, or a section could load but fail to compose,
        // or the reverse.
        when (currentFormSection) {
            FormSection.BALANCE_TEST_SETUP -> viewModel.getBalanceTestSetupForm()
            FormSection.DOUBLE_LEG_STANCE -> viewModel.getDoubleLegStanceForm()
            FormSection.SINGLE_LEG_STANCE -> viewModel.getSingleLegStanceForm()
            FormSection.TANDEM_STANCE -> viewModel.getTandemStanceForm()
            else -> throw IllegalArgumentException("Illegal Balance Form section")
        }
    }

    /**
     * with() makes lifecycleScope and lifecycle those of the view lifecycle, so collection ends
     * when the view is destroyed, not when the fragment is. flowWithLifecycle collects only while
     * the view is at least STARTED and restarts collection when it returns there. collectLatest
     * cancels a handler that is still suspended when a newer effect arrives.
     */
    private fun setUpObservers() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.assessmentFormEffect.flowWithLifecycle(lifecycle)
                    .collectLatest(SetUpObserversAssessmentEffectHandler(this@SectionBalanceTestFragment)::invoke)
            }
        }
    }

    /**
     * Only PlayDefaultRingtone is acted on; any other effect passes through the when statement
     * without doing anything.
     */
    internal fun handleAssessmentEffect(effect: AssessmentEffect) {
        when (effect) {
            is AssessmentEffect.PlayDefaultRingtone -> {
                // Plays the device's default notification sound; getRingtone may return null when
                // no sound can be loaded, in which case nothing is played.
                val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(context, notification)
                r?.play()
            }
        }
    }

    /**
     * Only the three stances have an image, so calling this for the setup section throws; callers
     * should reach it only from the stance screen.
     */
    internal fun getStanceDrawable(): Int {
        return when (currentFormSection) {
            FormSection.DOUBLE_LEG_STANCE -> R.drawable.balance_test_double
            FormSection.SINGLE_LEG_STANCE -> R.drawable.balance_test_single
            FormSection.TANDEM_STANCE -> R.drawable.balance_test_tandem
            else -> throw IllegalArgumentException("Invalid FormSection.")
        }
    }

    /**
     * Colour and thickness come from resources, so every divider in the assessment screens shares
     * one look.
     */
    @Composable
    internal fun AssessmentFragComponentDivider() {
        Divider(
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(id = R.dimen.assessment_section_list_top_and_bottom_divider_thickness)
        )
    }

    /**
     * Sample data for the IDE preview only; at runtime the title and errors come from the caller.
     */
    @Preview
    @Composable
    private fun PreviewTypesOfErrorsCardPhone() {
        TypesOfErrorsCardPhone(
            title = "Type of Errors",
            errorList = listOf(
                "Hands lifted off iliac crest",
                "Lifting forefoot or heel",
                "Opening eyes",
                "Remaining out of the test position > 5 seconds",
                "Moving hip into > 30 degree abduction",
                "Step, stumble, or fall"
            )
        )
    }

    /**
     * The header shows the title with the item count, for example "Type of Errors (6)" for the
     * six-item preview list. The arrow button shows or hides the full list.
     */
    @Composable
    internal fun TypesOfErrorsCardPhone(
        title: String,
        errorList: List<String>
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A plain remember, not rememberSaveable, so the card starts collapsed and returns to
            // collapsed whenever it leaves composition or the activity is recreated.
            val isExpanded = remember { mutableStateOf(false) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        dimensionResource(id = R.dimen.balance_test_type_of_errors_title_section_height)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$title (${errorList.size})",
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Toggling the state recomposes both the arrow icon and the list block below.
                IconButton(
                    onClick = { isExpanded.value = !isExpanded.value },
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.assessment_expend_down_btn_width))
                        .height(dimensionResource(R.dimen.assessment_expend_down_btn_height))
                ) {
                    Icon(
                        imageVector = if (isExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = colorResource(id = R.color.assessment_element_title_deep_blue)
                    )
                }
            }
            // The list is not composed at all while collapsed, so it takes no space.
            if (isExpanded.value) {

                Column(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.balance_test_errors_component_bottom_padding)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    errorList.forEach {
                        // Each entry is drawn as a bullet, two tab characters, then the error
                        // text, with a bottom gap between entries.
                        Text(
                            modifier = Modifier.padding(
                                bottom = dimensionResource(id = R.dimen.balance_test_errors_bottom_padding)
                            ),
                            text = "\u2022\t\t${it}",
                            color = colorResource(id = R.color.assessment_button_label_blue),
                            fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp
                        )
                    }
                }
            }
        }
    }

    @Preview
    @Composable
    private fun PreviewCounterElementCard() {
        CounterComponent(
            count = "0",
            {  },
            paddingTop = dimensionResource(id = R.dimen.balance_test_counter_label_padding_top),
            paddingBottom = dimensionResource(id = R.dimen.balance_test_table_bottom_padding)
        )
    }

    /**
     * Stateless: the caller owns the count and gets back which button was pressed, so it must do
     * any bounds checks, such as stopping below zero. The count is shown as a string.
     */
    @Composable
    internal fun CounterComponent(
        count: String,
        onCounterBtnClicked: (CounterBtn) -> Unit,
        paddingTop: Dp,
        paddingBottom: Dp
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(top = paddingTop, bottom = paddingBottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = com.talsatec.resources.android.R.string.concussion_balance_test_error_counter_label),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = dimensionResource(id = R.dimen.balance_test_counter_label_padding_bottom)),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.balance_test_counter_title_font_size).value.sp,
                fontWeight = FontWeight.SemiBold
            )
            Row(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.balance_test_counter_component_width))
                    .height(dimensionResource(id = R.dimen.balance_test_counter_component_height)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                // Decrease sits left of the count and increase sits right of it; SpaceEvenly
                // spreads the three items across the fixed component width.
                CounterButton(CounterBtn.DECREASE, onCounterBtnClicked)
                Text(
                    text = count,
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.balance_test_counter_font_size).value.sp,
                    fontWeight = FontWeight.SemiBold
                )
                CounterButton(CounterBtn.INCREASE, onCounterBtnClicked)
            }
        }
    }

    @Composable
    private fun CounterButton(btn: CounterBtn, onCounterBtnClicked: (CounterBtn) -> Unit) {
        // The when has no else branch, so these two values cover every CounterBtn.
        val icon = when(btn) {
            CounterBtn.INCREASE -> painterResource(id = R.drawable.ic_round_add_24)
            CounterBtn.DECREASE ->  painterResource(id = R.drawable.ic_round_remove_24)
        }
        val btnShape = RoundedCornerShape(
            dimensionResource(id = R.dimen.balance_test_timer_button_radius)
        )
        // Clipping the Box rounds the corners of the grey background that the IconButton draws
        // inside it.
        Box(modifier = Modifier
            .clip(btnShape)
            .wrapContentSize()
        ) {
            IconButton(
                onClick = { onCounterBtnClicked(btn) },
                modifier = Modifier
                    .background(colorResource(id = R.color.range_button_bg_grey))
                    .width(dimensionResource(id = R.dimen.balance_test_counter_btn_width))
                    .height(dimensionResource(id = R.dimen.balance_test_counter_component_height))
            ) {
                Icon(painter = icon, contentDescription = null)
            }
        }
    }

    /**
     * A hanging indent: the first line starts at zero and wrapped lines are indented by the dimen
     * value, so continuation lines sit inset under the first.
     */
    @Composable
    internal fun TabletTextListItem(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.balance_test_error_list_item_h_padding),
                vertical = dimensionResource(id = R.dimen.balance_test_error_list_item_v_padding)
            ),
            fontSize = dimensionResource(id = R.dimen.balance_test_error_font_size).value.sp,
            style = TextStyle(
                textIndent = TextIndent(
                    firstLine = 0.sp,
                    restLine = dimensionResource(id = R.dimen.balance_test_top_content_line_indent).value.sp
                )
            )
        )
    }

    /**
     * Both parts are optional: a null title composes no title, and a null or empty list composes
     * no FlowLayout.
     */
    @Composable
    internal fun TabletMiddleContent(title: String?, list: List<String>?) {
        title?.let {
            MiddleContentTitleTextItem(text = it)
        }
        list?.let {
            if (list.isNotEmpty()) {
                FlowLayout(
                    content = { TabletMiddleBullets(list, this)() }
                )
            }
        }
    }

    @Composable
    fun FlowLayout(content: @Composable () -> Unit) {
        // Places children left to right, wrapping to a new row when the width runs out
        val measurePolicy = remember {
            // Worked example with maxWidth 300 and children 120x40, 120x50, 100x30: the first is
            // placed at (0,0) and the second at (120,0), making a row height of 50. The third
            // would reach 340, so it wraps to (0,50). The final height is 50+30=80.
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                val positions = mutableListOf<Pair<Int, Int>>()
                var x = 0
                var y = 0
                var rowHeight = 0
                placeables.forEach { placeable ->
                    if (x > 0 && x + placeable.width > constraints.maxWidth) {
                        x = 0
                        y += rowHeight
                        rowHeight = 0
                    }
                    // Positions are stored in measure order so the placement pass below can match
                    // them to placeables by index.
                    positions.add(x to y)
                    x += placeable.width
                    rowHeight = maxOf(rowHeight, placeable.height)
                }
                // Width is always the full maxWidth; height is the start of the last row plus that
                // row's tallest child, which is zero when there are no children.
                layout(constraints.maxWidth, y + rowHeight) {
                    placeables.forEachIndexed { index, placeable ->
                        placeable.place(positions[index].first, positions[index].second)
                    }
                }
            }
        }
        // The Layout gets the content and this policy; wrapContentHeight lets it take the height
        // the policy reports.
        Layout(
            content = content,
            modifier = Modifier.wrapContentHeight(),
            measurePolicy = measurePolicy
        )
    }

    @Composable
    private fun MiddleContentTitleTextItem(text: String) {
        // Padding at start and top separates the section title from the content around it.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                top = dimensionResource(id = R.dimen.balance_test_element_top_padding)
            ),
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Uses the double-leg drawable; at runtime the caller passes the drawable for the current
     * stance.
     */
    @Preview
    @Composable
    private fun PreviewBodyImage() {
        StanceImage(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    top = dimensionResource(id = R.dimen.balance_test_body_image_top_padding),
                    bottom = dimensionResource(id = R.dimen.balance_test_body_image_bottom_padding)
                ),
            Modifier
                .height(dimensionResource(id = R.dimen.balance_test_body_image_height)),
            R.drawable.balance_test_double
        )
    }

    /**
     * Two modifiers: one sizes and pads the centring container, and the other sizes the image
     * itself, as the preview shows with full width and padding on the first and a fixed height on
     * the second.
     */
    @Composable
    internal fun StanceImage(
        modifier: Modifier,
        imageModifier: Modifier,
        @DrawableRes drawableRes: Int
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = stringResource(id = com.talsatec.resources.android.R.string.double_leg_stance_image),
                modifier = imageModifier
            )
        }
    }
}
