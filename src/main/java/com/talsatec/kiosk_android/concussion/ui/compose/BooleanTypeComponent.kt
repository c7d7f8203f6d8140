/*
 * Renders a yes/no form question as a white card with the question text and a pair of toggle
 * buttons: a check mark for true and a cross for false. BooleanTypeComponent picks the layout. The
 * months-in-reverse question gets a centred, unnumbered card, and every other element gets a
 * numbered row. Both layouts share one button group, which highlights the button whose string
 * equals the state's current value. A tap is reported through onValueChange as the state's id plus
 * "true" or "false". No state is remembered here, so the highlighted button comes only from
 * ChoiceState.value at each recomposition.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState

/**
 * These strings are what the buttons send and what ChoiceState.value is compared against. A value
 * equal to neither BOOL_TRUE nor BOOL_FALSE, such as BOOL_NOT_SET, leaves both buttons unselected.
 */
const val BOOL_TRUE = "true"
const val BOOL_FALSE = "false"
const val BOOL_NOT_SET = ""

@Composable
fun BooleanTypeComponent(
    formElementComposableData: FormElementComposableData,
    element: ChoiceState,
    index: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The layout is chosen by comparing the element's configured ID with the ID of
        // FormSection.MONTHS_IN_REVERSE.
        if (formElementComposableData.formSectionData.formElement.config.elementID == FormSection.MONTHS_IN_REVERSE.id) {
            // special styling for orientation questions (month in reverse order question)
            BooleanElementCard(
                state = element,
                onValueChange = formElementComposableData.onValueChange,
            )
        } else {
            // other types of boolean component with question number
            NumberedBooleanElementCard(
                index,
                state = element,
                onValueChange = formElementComposableData.onValueChange,
            )
        }
    }
}

@Composable
private fun NumberedBooleanElementCard(
    index: Int,
    state: ChoiceState,
    onValueChange: (Long, String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding),
                vertical = 0.dp
            )

    ) {
        // The first item in the list draws no divider, so the list does not open with a line. Each
        // later item gets a line that separates it from the one above.
        if (index != 0) {
            Divider(
                color = colorResource(id = R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
                startIndent = 0.dp,
            )
        }

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(id = R.dimen.assessment_orientation_element_vertical_padding)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index is zero-based, so index 2 gives the title "3. " followed by the element's
            // text. The cast requires state.element to be a FormElement.
            val titleText = "${index + 1}. ${(state.element as FormElement).config.text}"

            // A weight of 1f lets the title take all width the buttons leave free, which pushes
            // the buttons to the row's end.
            Text(
                text = titleText,
                modifier = Modifier
                    .weight(1f),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp,
            )

            ChoiceStateBooleanToggleBtnGroup(state = state, onValueChange = onValueChange)
        }
    }
}

@Composable
fun BooleanElementCard(
    state: ChoiceState,
    onValueChange: (Long, String) -> Unit,
    weight: FontWeight? = null
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the numbered card, this card always draws its top divider, whatever its position.
        Divider(
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness),
            startIndent = 0.dp,
        )
        val titleText = (state.element as FormElement).config.text.toString()
        Text(
            text = titleText,
            modifier = Modifier
                .padding(20.dp),
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_boolean_text_font_size).value.sp,
            fontWeight = weight
        )
        ChoiceStateBooleanToggleBtnGroup(state = state, onValueChange = onValueChange)
    }
}

@Composable
private fun ChoiceStateBooleanToggleBtnGroup(state: ChoiceState, onValueChange: (Long, String) -> Unit) {
    // The button callback receives only the option string, so this lambda adds the state's id to
    // build the (Long, String) pair onValueChange expects.
    BooleanToggleBtnGroup(selectedOption = state.value) {
        onValueChange(state.id, it)
    }
}


@Composable
fun BooleanToggleBtnGroup(selectedOption: String, onClick: (option: String) -> Unit) {
    // Padding comes before background in the chain, so the grey fill does not cover the 16dp start
    // gap.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 16.dp)
            .background(colorResource(id = R.color.range_button_bg_grey)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SimpleBooleanButton(BOOL_TRUE, onClick, selectedOption)
        Divider(
            modifier = Modifier
                .height(dimensionResource(R.dimen.assessment_orientation_element_btn_divider_height))
                .width(dimensionResource(R.dimen.assessment_orientation_element_btn_divider_width)),
            color = colorResource(R.color.assessment_boolean_btns_divider_grey),
        )
        SimpleBooleanButton(BOOL_FALSE, onClick, selectedOption)
    }
}

@Composable
private fun SimpleBooleanButton(
    option: String,
    onClick: (option: String) -> Unit,
    selectedOption: String,
) {
    // Selection is an exact string match. A selected button gets the blue background and a white
    // icon, and an unselected one gets the grey background and a blue icon.
    val selected = selectedOption == option
    val selectedColor = colorResource(id = R.color.assessment_button_label_blue)
    val unselectedColor = colorResource(id = R.color.range_button_bg_grey)
    val bgColor = if (selected) selectedColor else unselectedColor
    // Any option other than BOOL_TRUE gets the close icon.
    val icon = if (option == BOOL_TRUE) painterResource(
        id = R.drawable.ic_baseline_check_24
    ) else painterResource(
        id = R.drawable.ic_baseline_close_24
    )

    // A tap always reports this button's option, even when it is already selected. Nothing here
    // clears a selection back to unset.
    IconButton(
        onClick = {
            onClick(option)
        }, modifier = Modifier
            .background(bgColor)
            .width(dimensionResource(id = R.dimen.assessment_orientation_element_btn_height))
            .height(dimensionResource(id = R.dimen.assessment_orientation_element_btn_width)),
    ) {
        // A null content description gives the icon no text for accessibility services.
        Icon(
            painter = icon, null, tint = if (selected) Color.White
            else colorResource(id = R.color.assessment_button_label_blue),
        )
    }
}
