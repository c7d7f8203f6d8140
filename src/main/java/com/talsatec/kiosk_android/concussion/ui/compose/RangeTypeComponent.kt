/*
 * Draws one range-type form question as a card. The card has a divider above it (except for the
 * first card), a numbered bold title, a row of circular number buttons running from the element's
 * configured min to max, and a row of severity category labels beneath. RangeTypeComponent casts
 * the untyped state to ChoiceState and passes the screen width and change callback to
 * RangeElementCard, which composes title, buttons and categories in that order. Selection is not
 * stored here: a tap reports the state id and the tapped number as a string through onValueChange.
 * A button is highlighted when the state's value equals its number as text.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
@ExcludeFromJacocoGeneratedReport
fun RangeTypeComponent(
    formElementComposableData: FormElementComposableData,
    state: Any?,
    index: Int
) {
    // The cast to ChoiceState throws if the caller passes a different state type or null.
    // screenWidthDp arrives as a plain number and becomes Dp here.
    RangeElementCard(
        index = index,
        state = state as ChoiceState,
        screenWidthDp = formElementComposableData.screenWidthDp.dp,
        onValueChange = formElementComposableData.onValueChange
    )
}

@Composable
private fun RangeElementCard(
    index: Int,
    state: ChoiceState,
    screenWidthDp: Dp,
    onValueChange: (Long, String) -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(color = Color.White)
            .padding(bottom = 24.dp)
            .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only cards after the first get a divider, so a list of cards has exactly one line
        // between neighbours and none above the top card.
        if (index != 0) {
            Divider(
                color = colorResource(id = R.color.range_category_label_overline_grey),
                thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness)
            )
        }
        // The shown number is one-based, so the card at index 0 is titled "1. ...".
        ElementTitle(index = index.plus(1), element = state.element as FormElement)
        RangeButtonGroup(state, onValueChange)
        RangeCategoryGroup(screenWidthDp = screenWidthDp)
    }
}

@Composable
private fun ElementTitle(index: Int, element: FormElement) {
    Text(
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.assessment_element_range_item_title_vertical_padding)),
        text = "$index. ${element.config.text}",
        color = colorResource(id = R.color.assessment_element_title_deep_blue),
        fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun RangeButtonGroup(state: ChoiceState, onValueChange: (Long, String) -> Unit) {
    // Both bounds go through toInt. If either is null, the list stays empty and no buttons are
    // drawn; min greater than max also yields an empty range. For example, min 0 and max 6 give
    // seven buttons, 0 through 6.
    val min = (state.element as FormElement).config.min?.toInt()
    val max = (state.element as FormElement).config.max?.toInt()
    var list = listOf<Int>()
    if (min != null && max != null) {
        list = (min..max).toList()
    }
    val selectedValue = state.value
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.assessment_element_range_btn_group_top_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {

            // The match is on text, so the stored value must be the exact decimal string, such as
            // "3", for that button to appear selected.
            val isSelected = selectedValue == it.toString()
            // Each button is a fixed-diameter circle with no content padding. SpaceBetween puts
            // the first and last buttons at the padded edges and spreads the rest evenly. A click
            // sends the state id and this button's number converted to a string.
            TextButton(
                modifier = Modifier.size(dimensionResource(id = R.dimen.assessment_element_range_btn_diameter)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isSelected) colorResource(id = R.color.assessment_button_label_blue) else colorResource(
                        id = R.color.range_button_bg_grey
                    )
                ),
                shape = CircleShape,
                contentPadding = PaddingValues(),
                onClick = {
                    onValueChange(state.id, it.toString())
                }
            ) {
                Text(
                    text = "$it",
                    color = if (isSelected) Color.White else colorResource(id = R.color.assessment_button_label_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_range_btn_label_font_size).value.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Worked example: screen 400dp, horizontal padding 16dp, diameter 40dp. The gap is (400 − 32 −
 * 280) / 6 ≈ 14.67dp, and twoRangeButtonWidth is about 94.67dp. This assumes screenWidthDp is the
 * card's full width, with only the card's horizontal padding taken off.
 */
@Composable
private fun RangeCategoryGroup(screenWidthDp: Dp) {
    // Seven buttons share the row; a category spans two buttons plus the gap between them
    val twoRangeButtonWidth = (screenWidthDp - 2 * dimensionResource(id = R.dimen.assessment_element_group_h_padding)
            - 7 * dimensionResource(id = R.dimen.assessment_element_range_btn_diameter)) / 6f +
            2 * dimensionResource(id = R.dimen.assessment_element_range_btn_diameter)
    // The first label is one button wide and the next three are each two buttons plus one gap,
    // totalling 7 diameters plus 3 gaps. The row is 7 diameters plus 6 gaps wide, so SpaceBetween
    // leaves exactly one gap between labels. As a result, "none" sits under the first button, and
    // each later label sits under the next pair.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.assessment_element_range_category_top_line_top_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        SingleCategoryElement(
            category = stringResource(id = com.talsatec.resources.android.R.string.concussion_symptom_evaluation_range_category_none),
            width = dimensionResource(id = R.dimen.assessment_element_range_btn_diameter)
        )
        SingleCategoryElement(
            category = stringResource(id = com.talsatec.resources.android.R.string.concussion_symptom_evaluation_range_category_mild),
            width = twoRangeButtonWidth
        )
        SingleCategoryElement(
            category = stringResource(id = com.talsatec.resources.android.R.string.concussion_symptom_evaluation_range_category_moderate),
            width = twoRangeButtonWidth
        )
        SingleCategoryElement(
            category = stringResource(id = com.talsatec.resources.android.R.string.concussion_symptom_evaluation_range_category_severe),
            width = twoRangeButtonWidth
        )
    }
}

@Composable
private fun SingleCategoryElement(category: String, width: Dp) {
    // The fixed width makes the top divider span the whole category, and the label is centred
    // under that line rather than sized to its text.
    Column(
        modifier = Modifier
            .width(width),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.assessment_element_range_element_top_line_padding_bottom)),
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(id = R.dimen.assessment_element_range_element_top_line_thickness)
        )
        Text(
            text = category,
            color = colorResource(id = R.color.range_category_label_grey_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_range_category_font_size).value.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
