/*
 * Shows the word-list picker for the first immediate-memory section: a header with 10-word and
 * 5-word toggle buttons above a scrolling list of the word pool split into lettered sub-lists. All
 * state comes from the activity-scoped AssessmentFormViewModel, whose immediateMemoryOneLiveData
 * supplies a form state whose first field is read as a MemoryListState. Pressing a size button
 * calls mutateImmediateMemoryListSize, which changes how the pool is split on the next emission.
 * Tapping a sub-list calls mutateImmediateMemoryList with that row's index and then onBack for
 * IMMEDIATE_MEMORY_ONE. System back goes through the same onBack call via a callback added in
 * onAttach and removed in onDetach.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.google.accompanist.flowlayout.FlowRow
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.resources.android.R as ResR
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes no arguments and keeps no data of its own; everything it draws and changes lives in the
 * shared view model.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class ImmediateMemoryListSelectionFragment : Hilt_ImmediateMemoryListSelectionFragment() {

    /**
     * Scoped to the host activity, so this screen and the section that opened it share one view
     * model, and the mutations made here are what that section sees afterwards.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()

    /**
     * Created enabled, so while registered it takes every back press ahead of the activity's
     * default handling. It makes the same onBack call as picking a row, so leaving by back and
     * leaving by selection follow one path.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBack(formSection = FormSection.IMMEDIATE_MEMORY_ONE, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface {
                        // Until the LiveData holds a value, the early return leaves the Surface
                        // empty, and the screen fills in on the first emission. The first field
                        // must be a MemoryListState: an empty field list makes first() throw, and
                        // any other type fails the cast.
                        val immediateMemOneState = viewModel.immediateMemoryOneLiveData.observeAsState().value
                            ?: return@Surface

                        // In onListItemClick the mutation comes before onBack, so the chosen list
                        // is stored before navigation leaves this section.
                        ImmediateMemoryFragmentView(
                            state = immediateMemOneState.formState.fields.first() as MemoryListState,
                            onListSizeClick = { id, listSize ->
                                viewModel.mutateImmediateMemoryListSize(id, listSize)
                            },
                            onListItemClick = { id, index ->
                                viewModel.mutateImmediateMemoryList(id, index)
                                viewModel.onBack(formSection = FormSection.IMMEDIATE_MEMORY_ONE, true)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as LifecycleOwner ties the callback to the fragment lifecycle, so
        // the dispatcher only calls it while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        // Removing it when detached stops the callback from catching back presses after this
        // screen is gone. Because the callback is a field, a later onAttach registers the same
        // instance again.
        backPressedCallback.remove()
    }

    /**
     * Lays out the header as the first lazy item, then one clickable row per sub-list, each
     * followed by a divider.
     */
    @Composable
    private fun ImmediateMemoryFragmentView(
        state: MemoryListState,
        onListSizeClick: (Long, Int) -> Unit,
        onListItemClick: (Long, Int) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.assessment_background_grey))
        ) {
            item {
                FragmentHeader(state, onListSizeClick)
            }

            // Splits the pool by the current list size. For example, 30 words with listSize 10
            // gives 3 rows, and with listSize 5 gives 6 rows. If the count does not divide evenly,
            // the last chunk is shorter, and chunked throws for a size of zero or less. The split
            // runs inside the content lambda, so it is redone each time the state changes.
            val itemSubLists = state.value.rawData.chunked(size = state.value.listSize)

            // The index passed to onListItemClick is the chunk's position in the split for the
            // current size, not a word position in rawData.
            itemsIndexed(itemSubLists) { index, subList ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .clickable(onClick = { onListItemClick(state.id, index) })
                        .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding))
                        .padding(top = dimensionResource(id = R.dimen.concussion_edit_list_list_padding)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Row labels start at A for 5-word sub lists, otherwise at G
                    val listChar = if (subList.size == LIST_SIZE_5) CHAR_A else CHAR_G
                    // Char plus Int moves the letter forward by the chunk index. For example, a
                    // 5-word chunk at index 2 is labelled 'C', and a 10-word chunk at index 1 is
                    // labelled 'H'. The start letter is chosen from each chunk's own size.
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = dimensionResource(id = R.dimen.concussion_edit_list_list_label_right_padding)),
                        text = "${listChar + index}",
                        fontSize = dimensionResource(id = R.dimen.concussion_edit_list_list_font_size).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = R.color.assessment_element_title_deep_blue)
                    )
                    // FlowRow wraps the words onto further lines when they exceed the row width,
                    // so long lists grow the row's height instead of being clipped.
                    FlowRow {
                        subList.forEach {
                            Text(
                                modifier = Modifier
                                    .padding(
                                        end = dimensionResource(id = R.dimen.concussion_edit_list_sub_list_item_end_padding),
                                        bottom = dimensionResource(id = R.dimen.concussion_edit_list_sub_list_item_bottom_padding)
                                    ),
                                text = it.label,
                                fontSize = dimensionResource(id = R.dimen.concussion_edit_list_list_font_size).value.sp,
                                color = colorResource(id = R.color.assessment_element_title_deep_blue)
                            )
                        }
                    }
                }

                // Sits inside the item after the Row, so every sub-list, including the last, gets
                // a divider below it.
                Divider(
                    color = colorResource(id = R.color.range_category_label_overline_grey),
                    thickness = dimensionResource(id = R.dimen.assessment_section_list_top_and_bottom_divider_thickness)
                )
            }
        }
    }

    /**
     * Stacks the title, the instruction and a fixed-size button row. The two buttons share one
     * onListSizeClick callback.
     */
    @Composable
    fun FragmentHeader(memoryListState: MemoryListState, onListSizeClick: (Long, Int) -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                    top = dimensionResource(id = R.dimen.assessment_range_elements_group_top_padding),
                    end = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                    bottom = dimensionResource(id = R.dimen.assessment_orientation_element_vertical_padding)
                )
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.assessment_section_subtitle_padding_bottom)),
                text = stringResource(id = ResR.string.concussion_immediate_memory_1_edit_list_title),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.concussion_edit_list_header_instruction_bottom_padding)),
                text = stringResource(id = ResR.string.concussion_immediate_memory_1_edit_list_instruction),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp
            )
            Row(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.concussion_edit_list_header_btn_group_width))
                    .height(dimensionResource(id = R.dimen.concussion_edit_list_header_btn_group_height)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights split the fixed row width in half, one half per button.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)) {
                    ListSizeBtn(ListSizeButton.TEN_WORDS_BTN, memoryListState, onListSizeClick)
                }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)) {
                    ListSizeBtn(ListSizeButton.FIVE_WORDS_BTN, memoryListState, onListSizeClick)
                }
            }
        }
    }

    @Composable
    private fun ListSizeBtn(button: ListSizeButton, state: MemoryListState, onSelectionChange: (Long, Int) -> Unit) {
        // A button counts as selected only when the stored size equals its own. If the state holds
        // any other size, both buttons show as unselected.
        val isBtnSelected = state.value.listSize == button.listSize
        val btnBgColor = if (isBtnSelected) {
            colorResource(id = R.color.assessment_button_label_blue)
        } else {
            colorResource(id = R.color.range_button_bg_grey)
        }
        val btnText = when (button) {
            ListSizeButton.TEN_WORDS_BTN -> stringResource(id = ResR.string.concussion_immediate_memory_1_edit_list_btn_10_words)
            ListSizeButton.FIVE_WORDS_BTN -> stringResource(id = ResR.string.concussion_immediate_memory_1_edit_list_btn_5_words)
        }
        // The ten-word button rounds only its start corners and the five-word button only its end
        // corners, so the pair looks like one segmented control. For example, TEN_WORDS_BTN gets
        // 5dp at topStart and bottomStart and 0dp at the end corners. The second value is used for
        // both end corners.
        val (btnRadiusTopStart, btnNoRadiusTopEnd) = when (button) {
            ListSizeButton.TEN_WORDS_BTN -> BTN_RADIUS to BTN_NO_RADIUS
            ListSizeButton.FIVE_WORDS_BTN -> BTN_NO_RADIUS to BTN_RADIUS
        }
        OutlinedButton(
            shape = RoundedCornerShape(
                topStart = btnRadiusTopStart.dp,
                topEnd = btnNoRadiusTopEnd.dp,
                bottomEnd = btnNoRadiusTopEnd.dp,
                bottomStart = btnRadiusTopStart.dp
            ),
            border = BorderStroke(1.dp, colorResource(id = R.color.range_button_bg_grey)),
            colors = ButtonDefaults.buttonColors(backgroundColor = btnBgColor),
            modifier = Modifier.fillMaxSize(),
            onClick = { onSelectionChange(state.id, button.listSize) }
        ) {
            Text(
                text = btnText,
                color = if (isBtnSelected) Color.White else colorResource(id = R.color.assessment_button_label_blue)
            )
        }
    }

    /**
     * Ties each button to the list size it selects. The when expressions in ListSizeBtn are
     * exhaustive over these entries, so adding one requires a new branch in each.
     */
    enum class ListSizeButton(val listSize: Int) {
        TEN_WORDS_BTN(LIST_SIZE_10),
        FIVE_WORDS_BTN(LIST_SIZE_5)
    }

    companion object {
        private val TAG = javaClass.simpleName
        /**
         * LIST_SIZE_5 is also what selects the 'A' labels for rows, so changing it alters both the
         * button and the row lettering.
         */
        const val LIST_SIZE_10 = 10
        const val LIST_SIZE_5 = 5
        private const val BTN_RADIUS = 5
        private const val BTN_NO_RADIUS = 0
        private const val CHAR_A = 'A'
        private const val CHAR_G = 'G'

        /**
         * Builds the fragment with no argument bundle; its content depends only on the shared view
         * model's LiveData.
         */
        fun newInstance() = ImmediateMemoryListSelectionFragment()
    }
}
