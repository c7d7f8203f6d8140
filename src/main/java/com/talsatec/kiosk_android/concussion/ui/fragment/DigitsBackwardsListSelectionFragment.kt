/*
 * Shows the alternative digit lists of the digits-backwards field in a Compose screen hosted by a
 * fragment, and lets the user choose one. All state comes from the activity-scoped
 * AssessmentFormViewModel: the screen observes digitsBackwardsLiveData and renders the first
 * DigitsBackwardsState found in the form fields. Tapping a row sends the field id and list
 * position to onDigitsBackwardsListChange and then calls onBack for the DIGITS_BACKWARDS section.
 * The system back button makes the same onBack call without changing anything. The back callback
 * is added in onAttach and removed in onDetach, so it is active only while the fragment is
 * attached.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.accompanist.flowlayout.FlowRow
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment holds no selection of its own and receives no arguments. What it shows and what it
 * changes both live in the shared view model, so a change made here is visible to the form once
 * this screen is left.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class DigitsBackwardsListSelectionFragment : Hilt_DigitsBackwardsListSelectionFragment() {

    companion object {
        /**
         * No Bundle is set, so the screen depends entirely on the view model already holding
         * digits-backwards state when it is shown.
         */
        fun newInstance(): DigitsBackwardsListSelectionFragment {
            return DigitsBackwardsListSelectionFragment()
        }
        private val TAG: String = this::class.java.simpleName
        /**
         * Base for the row labels: Char plus Int gives a Char, so index 0 shows 'A' and index 2
         * shows 'C'.
         */
        private const val CHAR_A = 'A'
    }

    /**
     * activityViewModels returns the instance scoped to the host activity, shared with any other
     * fragment of that activity that asks for it.
     */
    private val viewModel: AssessmentFormViewModel by activityViewModels()
    /**
     * Created enabled (true), so once it is registered it takes back presses before the activity's
     * default handling. It passes the same arguments as the row-click handler but makes no list
     * change, so leaving by back keeps the current choice.
     */
    private val backPressedCallback =
        (object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBack(
                    FormSection.DIGITS_BACKWARDS,
                    true,
                )
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireContext throws if the fragment is not attached, so the view is only built after
        // onAttach, which also registers the back callback.
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface {
                        // The list change is sent before onBack, so the section already holds the
                        // new choice when navigation back to it happens.
                        val onListItemClick = { stateId: Long, index: Int ->
                            viewModel.onDigitsBackwardsListChange(stateId, index)
                            viewModel.onBack(
                                FormSection.DIGITS_BACKWARDS,
                                true,
                            )
                        }
                        // Read on each composition of this block. It only decides whether rows end
                        // with an arrow image.
                        val isTablet = BaseController.screenIsSevenInches(requireContext())
                        // observeAsState subscribes while this content is composed and recomposes
                        // it on every LiveData emission. A newly posted state therefore redraws
                        // the list.
                        val state = viewModel.digitsBackwardsLiveData.observeAsState().value
                        // Until the LiveData has emitted, observeAsState yields null and the
                        // surface stays empty rather than showing a partial list; so does a state
                        // with no digits-backwards field, of which the first is shown.
                        state?.formState?.fields?.filterIsInstance<DigitsBackwardsState>()?.firstOrNull()?.let { digitsBackwardsState ->
                            DigitsBackwardsFragmentView(
                                digitsBackwardsState,
                                onListItemClick,
                                isTablet,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is passed as LifecycleOwner, so the dispatcher also drops the callback when
        // the fragment's lifecycle is destroyed. Adding it in onAttach means it is in place before
        // any view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Removing the callback on detach gives back presses back to the activity and any other
        // registered callbacks.
        backPressedCallback.remove()
    }

    /**
     * Builds one scrolling column: the header as the first lazy item, then, for every entry of
     * allLists, a clickable row followed by a divider. The header scrolls away with the rows
     * rather than staying pinned.
     */
    @Composable
    private fun DigitsBackwardsFragmentView(
        digitsBackwardsState: DigitsBackwardsState,
        onListItemClick: (stateId: Long, index: Int) -> Unit,
        isTablet: Boolean,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.assessment_background_grey)),
        ) {
            item {
                FragmentHeader()
            }
            // The index supplied here is the position in allLists. It is exactly what is sent to
            // the view model and what sets the letter label, so the label, the click and the
            // stored list all refer to the same position.
            itemsIndexed(digitsBackwardsState.value.allLists) { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .clickable {
                            // Sends the field's id together with the position, so the view model
                            // can tell which field the chosen index belongs to.
                            onListItemClick(
                                digitsBackwardsState.id,
                                index,
                            )
                        }
                        .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding))
                        .padding(top = dimensionResource(id = R.dimen.concussion_edit_list_list_padding)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Lists are labelled A, B, C... by position
                    Text(
                        text = (CHAR_A + index).toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = dimensionResource(id = R.dimen.concussion_edit_list_list_label_right_padding)),
                        color = colorResource(id = R.color.assessment_element_title_deep_blue),
                        fontSize = dimensionResource(id = R.dimen.concussion_edit_list_list_font_size).value.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Each pair becomes two consecutive cells, first then second. For example,
                    // pairs ("3","8") and ("6","2") become ["3","8","6","2"]. The pairing is not
                    // marked visually, and an empty pair list gives a row with only its letter.
                    val flattenedDigitsList = item.digitsPairsList.map {
                        listOf(it.first, it.second)
                    }.flatten()
                    // The max width caps how far the digit cells can spread. Without it the
                    // FlowRow could take the whole row and push out the tablet arrow.
                    Row(
                        modifier = Modifier
                            .widthIn(
                                min = 0.dp,
                                max = dimensionResource(
                                    id =
                                    R.dimen.digits_backwards_list_item_container_max_width,
                                ),
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Every cell has the same fixed width, so the FlowRow wraps cells onto new
                        // lines whenever the next one would pass the width cap above.
                        FlowRow {
                            flattenedDigitsList.forEach {
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            end = dimensionResource(
                                                id =
                                                R.dimen.concussion_edit_list_sub_list_item_end_padding,
                                            ),
                                            bottom = dimensionResource(
                                                id =
                                                R.dimen.concussion_edit_list_sub_list_item_bottom_padding,
                                            ),
                                        )
                                        .width(
                                            dimensionResource(
                                                id = R.dimen.digits_backwards_list_item_width,
                                            ),
                                        ),
                                    fontSize =
                                    dimensionResource(id = R.dimen.concussion_edit_list_list_font_size).value.sp,
                                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                                )
                            }
                        }
                    }
                    // The weighted Spacer takes all remaining width in the row, which pins the
                    // arrow to the trailing edge. Phones show neither the spacer nor the arrow.
                    if (isTablet) {
                        Spacer(modifier = Modifier.weight(1f))

                        Image(
                            painter = painterResource(id = com.talsatec.views.common.R.drawable.accessory_arrow),
                            contentDescription =
                            stringResource(
                                id = com.talsatec.resources.android.R.string.cd_forward_arrow,
                            ),
                            modifier = Modifier
                                .padding(dimensionResource(id = R.dimen.concussion_edit_list_arrow_padding))
                                .padding(
                                    bottom = dimensionResource(id = R.dimen.concussion_edit_list_list_padding),
                                )
                                .align(Alignment.CenterVertically),
                        )
                    }
                }
                // Placed inside the per-item block, so every list row, the last one included, is
                // followed by its own divider. The header gets none.
                Divider(
                    color = colorResource(id = R.color.range_category_label_overline_grey),
                    thickness = dimensionResource(
                        id =
                        R.dimen.assessment_section_list_top_and_bottom_divider_thickness,
                    ),
                )
            }
        }
    }

    /**
     * The header is the first lazy item, so it scrolls with the rows. Its horizontal padding uses
     * the same dimension as the rows, so the title lines up with the letter labels.
     */
    @Composable
    fun FragmentHeader() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                    top = dimensionResource(
                        id = R.dimen
                            .assessment_range_elements_group_top_padding,
                    ),
                    end = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                    bottom = dimensionResource(
                        id = R.dimen
                            .assessment_orientation_element_vertical_padding,
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and instruction share a colour but differ in font size and weight, and
            // each has its own bottom padding. The instruction's padding sets the gap above the
            // first list row.
            Text(
                text = stringResource(
                    id = com.talsatec.resources.android.R.string
                        .concussion_digits_backwards_edit_list_title,
                ),
                modifier = Modifier.padding(
                    bottom = dimensionResource(
                        id =
                        R.dimen.assessment_section_subtitle_padding_bottom,
                    ),
                ),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The instruction sets no fontWeight, so it uses the theme's default weight.
            Text(
                text = stringResource(
                    id = com.talsatec.resources.android.R.string
                        .concussion_digits_backwards_edit_list_instruction,
                ),
                modifier = Modifier.padding(
                    bottom = dimensionResource(
                        id =
                        R.dimen.concussion_edit_list_header_instruction_bottom_padding,
                    ),
                ),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
            )
        }
    }
}
