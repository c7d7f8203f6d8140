/*
 * Shows one word-recall trial as Compose UI inside a fragment. newInstance stores a FormSection in
 * the arguments, and onViewCreated uses it to pick which of the shared view model's four
 * memory-form getters to call. The composables below draw a header with the title, instructions
 * and list letter, followed by the word buttons. The words come from the first field of the given
 * FormState, which must be a MemoryListState. Each tap goes back through onValueChange with that
 * state's id and the word's label, and the highlight is read from the state's correctSelection for
 * the current page.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.accompanist.flowlayout.FlowRow
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.data.network.ElementType
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerView
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.ui.compose.EditListButtonText
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import com.talsatec.resources.android.R as ResourcesR

/**
 * One word-recall trial: the three immediate memory sections and the delayed recall section share
 * this fragment, told apart by the section in its arguments. The examiner taps each word the
 * player recalls.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class SectionImmediateMemoryFragment : Hilt_SectionImmediateMemoryFragment() {

    /**
     * Scoped to the host activity, so the trials share the word list chosen in the first one.
     */
    internal val viewModel: AssessmentFormViewModel by activityViewModels()

    /**
     * Read on first use, which onViewCreated forces. requireArguments throws if no arguments were
     * set, and requireNotNull throws IllegalArgumentException when the key is absent or holds
     * something that is not a FormSection, so the fragment must be built through newInstance.
     */
    internal val immediateMemorySection: FormSection by lazy {
        requireNotNull(
            BundleCompat.getSerializable(requireArguments(), KEY_EXTRA_IMMEDIATE_MEMORY_SECTION, FormSection::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The whole view is one ComposeView. Its content is built for this fragment inside
        // KitmanTheme and is then invoked as the composable body.
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme { ImmediateMemorySurfaceContent(this@SectionImmediateMemoryFragment)() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each immediate memory section calls its own getter on the view model, and DELAYED_RECALL
        // maps to the fourth getter. Any other FormSection given to newInstance makes the fragment
        // throw here, after its view already exists.
        when (immediateMemorySection) {
            FormSection.IMMEDIATE_MEMORY_ONE -> viewModel.getImmediateMemoryOneForm()
            FormSection.IMMEDIATE_MEMORY_TWO -> viewModel.getImmediateMemoryTwoForm()
            FormSection.IMMEDIATE_MEMORY_THREE -> viewModel.getImmediateMemoryThreeForm()
            FormSection.DELAYED_RECALL -> viewModel.getImmediateMemoryFourForm()
            else -> throw IllegalArgumentException("Illegal Immediate Memory section")
        }
    }

    @Composable
    fun ImmediateMemorySectionView(
        element: FormElement,
        onValueChange: (Long, String) -> Unit,
        state: FormState<BaseState<*>>,
        onNextClick: () -> Unit,
        onBackClick: () -> Unit,
        screenIsSevenInches: Boolean,
        displayEditBtn: Boolean,
        onEditClick: () -> Unit,
        isDelayedRecallSection: Boolean,
    ) {
        // Requires the state's first field to be a MemoryListState. An empty fields list throws
        // NoSuchElementException, and a field of another type throws ClassCastException.
        val memoryListState = state.fields.first() as MemoryListState
        // The word questions of the section make one list item; each shows the chosen word list.
        val memoryLists = listOf(element.formElements.filter { it.elementType == ElementType.MultipleChoice.id })

        // The lazy column takes the scaffold's padding, so its last row stays clear of the bottom
        // navigation bar.
        Scaffold(
            backgroundColor = colorResource(R.color.assessment_background_grey),
            bottomBar = {
                // Any number of recalled words, none included, is an answer.
                TwoButtonBottomNavigationComponent(
                    formIsValid = true,
                    onNextBtnPressed = onNextClick,
                    onBackBtnPressed = onBackClick,
                )
            }
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // Both content objects are built each time this column composes. They are then
                // invoked with the item scope below: the header as a single item and the word
                // lists as indexed items.
                val headerContent = ImmediateMemoryItemContent(
                    this@SectionImmediateMemoryFragment,
                    element,
                    screenIsSevenInches,
                    memoryListState,
                    displayEditBtn,
                    onEditClick,
                    isDelayedRecallSection,
                )
                val listContent = ImmediateMemoryListItemContent(
                    memoryLists,
                    screenIsSevenInches,
                    this@SectionImmediateMemoryFragment,
                    memoryListState,
                    onValueChange,
                )
                item { headerContent(this) }
                // memoryLists always holds exactly one entry, so exactly one list item follows the
                // header. This holds even when the section has no multiple-choice elements and
                // that entry is empty.
                items(
                    count = memoryLists.size,
                    contentType = ImmediateMemoryContentTypeLookup(ImmediateMemoryDefaultKey, memoryLists),
                ) { index -> listContent(this, index) }
            }
        }
    }

    /**
     * The five minute wait before delayed recall. It shows while the timer runs: with a Next
     * button after the last immediate memory trial, and as a plain wait in the delayed recall
     * section itself.
     */
    @Composable
    fun DelayedRecallTimerDialog(
        timerValue: String?,
        showTimerDialog: Boolean?,
        isDelayedRecallSection: Boolean,
        onNextClick: () -> Unit,
    ) {
        // A null flag counts as hidden, and a null timer text shows as an empty string.
        if (showTimerDialog == true) {
            DelayedRecallTimerView(
                timerText = timerValue.orEmpty(),
                waitForTimer = isDelayedRecallSection,
                onButtonClicked = onNextClick,
            )
        }
    }

    @Composable
    fun FragmentHeaderView(
        element: FormElement,
        screenIsSevenInches: Boolean,
        memoryListState: MemoryListState,
        displayEditBtn: Boolean,
        onEditClick: () -> Unit,
        isDelayedRecallSection: Boolean,
    ) {
        // A title in the element's config wins. Without one, the title falls back to the delayed
        // recall or immediate memory string, depending on the section.
        val title = element.config.title ?: stringResource(
            if (isDelayedRecallSection) ResourcesR.string.delayed_recall else ResourcesR.string.immediate_memory
        )
        // Only the first LayoutsContent child supplies instructions. With no such child, or no
        // text in its config, the instructions line below is left out.
        val instructions = element.formElements.firstOrNull { it.elementType == FormElementType.LayoutsContent.id }?.config?.text
        // Lists are lettered from A for five words and from G for ten, as in the list selection.
        val listName = "${(if (memoryListState.value.listSize == LIST_SIZE_5) CHAR_A else CHAR_G) + memoryListState.value.listIndex}"

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.assessment_element_group_h_padding),
                    end = dimensionResource(R.dimen.assessment_element_group_h_padding),
                    top = dimensionResource(R.dimen.assessment_section_title_top_padding),
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(
                        if (screenIsSevenInches) R.dimen.assessment_element_section_title_font_size
                        else R.dimen.assessment_element_title_text_font_size
                    ).value.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The edit button appears only when displayEditBtn is set, and SpaceBetween pushes
                // it to the end of the row, opposite the title.
                if (displayEditBtn) {
                    TextButton(
                        onClick = onEditClick,
                        modifier = Modifier.size(
                            width = dimensionResource(R.dimen.concussion_list_edit_btn_width),
                            height = dimensionResource(R.dimen.concussion_list_edit_btn_height),
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.range_button_bg_grey)),
                    ) {
                        EditListButtonText()
                    }
                }
            }
            instructions?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.assessment_element_section_subtitle_top_padding)),
                    color = colorResource(R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                )
            }
            // The list letter is drawn by the label content built from listName, invoked in this
            // row's scope.
            val listLabel = ItemButtonLabel(listName)
            Row(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.assessment_section_subtitle_padding_bottom))) {
                listLabel(this)
            }
        }
    }

    @Composable
    fun TabletMemoryListLayout(
        memoryList: MutableList<FormElement>,
        memoryListBaseState: MemoryListState,
        onValueChange: (Long, String) -> Unit,
        screenIsSevenInches: Boolean,
    ) {
        // Draws one FlowRow per element of memoryList. The words in each row come from the state's
        // list, not from the element itself.
        memoryList.forEach { _ ->
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding)),
                mainAxisSpacing = dimensionResource(R.dimen.assessment_element_range_btn_group_top_padding),
                crossAxisSpacing = dimensionResource(R.dimen.assessment_element_range_btn_group_top_padding),
            ) {
                // FlowRow wraps buttons onto further lines when they no longer fit the width. The
                // same spacing is used between buttons and between lines.
                memoryListBaseState.value.list.forEach { choice ->
                    WordButton(choice, memoryListBaseState, onValueChange, screenIsSevenInches)
                }
            }
        }
    }

    @Composable
    fun PhoneMemoryListLayout(
        memoryList: MutableList<FormElement>,
        memoryListBaseState: MemoryListState,
        onValueChange: (Long, String) -> Unit,
        screenIsSevenInches: Boolean,
    ) {
        // Takes its words from the same place as the tablet layout, but stacks them one per row,
        // centred, with a divider under each word.
        memoryList.forEach { _ ->
            Column(modifier = Modifier.fillMaxWidth()) {
                memoryListBaseState.value.list.forEach { choice ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding),
                                vertical = dimensionResource(R.dimen.assessment_element_range_item_title_vertical_padding),
                            ),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        WordButton(choice, memoryListBaseState, onValueChange, screenIsSevenInches)
                    }
                    Divider(
                        color = colorResource(R.color.assessment_boolean_btns_divider_grey),
                        thickness = dimensionResource(R.dimen.assessment_section_list_item_divider_thickness),
                    )
                }
            }
        }
    }

    /**
     * A word of the list; tapping it marks it recalled or takes the mark away again.
     */
    @Composable
    private fun WordButton(
        choice: MemoryListState.Data.Choice,
        memoryListState: MemoryListState,
        onValueChange: (Long, String) -> Unit,
        screenIsSevenInches: Boolean,
    ) {
        val data = memoryListState.value
        // Selections are kept per page: correctSelection is indexed by currentSelectionPage. A
        // page with no entry yet makes getOrNull return null, which counts as no word selected.
        // Words match by label, so if the current page holds a choice labelled "apple", only the
        // "apple" button is filled.
        val isSelected = data.correctSelection.getOrNull(data.currentSelectionPage).orEmpty().any { it.label == choice.label }
        // The button only reports the tap with the state's id and the word's label. The highlight
        // changes only once the handler updates the state and this composable reads it again on
        // recomposition.
        Button(
            onClick = { onValueChange(memoryListState.id, choice.label) },
            modifier = if (screenIsSevenInches) {
                // On seven-inch screens each button has a fixed size; on other screens it
                // stretches to the full width of its row or flow line.
                Modifier.size(
                    width = dimensionResource(R.dimen.assessment_orientation_element_btn_width),
                    height = dimensionResource(R.dimen.assessment_orientation_element_btn_height),
                )
            } else {
                Modifier.fillMaxWidth()
            },
            shape = RoundedCornerShape(dimensionResource(R.dimen.assessment_box_corner_radius)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isSelected) colorResource(R.color.assessment_button_label_blue) else Color.White,
                contentColor = if (isSelected) Color.White else colorResource(R.color.assessment_button_label_blue),
            ),
        ) {
            Text(
                text = choice.label,
                fontSize = dimensionResource(R.dimen.assessment_element_boolean_text_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /**
     * The key constant is shared by newInstance and the lazy section read, so both sides must keep
     * using it. LIST_SIZE_5 and the two letters drive the list-letter arithmetic in the header.
     */
    companion object {
        private const val KEY_EXTRA_IMMEDIATE_MEMORY_SECTION = "KEY_EXTRA_IMMEDIATE_MEMORY_SECTION"
        private const val LIST_SIZE_5 = 5
        private const val CHAR_A = 'A'
        private const val CHAR_G = 'G'

        /**
         * The section goes into the arguments as a Serializable, the form in which
         * immediateMemorySection reads it back through BundleCompat.
         */
        fun newInstance(immediateMemorySection: FormSection) = SectionImmediateMemoryFragment().apply {
            arguments = bundleOf(KEY_EXTRA_IMMEDIATE_MEMORY_SECTION to immediateMemorySection)
        }
    }
}
