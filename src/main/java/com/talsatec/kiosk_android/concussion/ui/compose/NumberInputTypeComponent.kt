/*
 * Renders a percentage input card for one form element. NumberInputTypeComponent takes the title,
 * current text and id from a TextFieldState and hands them, with the onValueChange callback from
 * FormElementComposableData, to NumberInputTypeCard. The card draws a divider, an optional title
 * and a rounded grey field followed by a "%" label. The card holds no state of its own. Each edit
 * goes back through onValueChange, keyed by the state's id, and the field shows whatever the
 * caller passes back as stateValue.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState

/**
 * textFieldState.element must be a FormElement; any other type makes the cast throw when this
 * composable runs.
 */
@Composable
internal fun NumberInputTypeComponent(
    formElementComposableData: FormElementComposableData,
    textFieldState: TextFieldState
) {
    // The scope receiver supplies the onValueChange callback, so edits from the card reach the
    // form's handler unchanged.
    with (formElementComposableData) {
        NumberInputTypeCard(
            title = (textFieldState.element as FormElement).config.text,
            stateValue = textFieldState.value,
            id = textFieldState.id,
            onValueChange = onValueChange
        )
    }
}

/**
 * The callback ignores its arguments and stateValue is a constant, so typing in the preview never
 * changes the shown "50.45".
 */
@Preview
@Composable
fun NumberInputTypeCardPreview() {
    NumberInputTypeCard(
        title = "If 100% is feeling perfectly normal, what percent of normal do you feel?", stateValue = "50.45",
        id = 0,
        onValueChange = { _, value -> }
    )
}

/**
 * Stateless: the text shown is exactly stateValue, and every edit is reported as the pair (id,
 * text) for the caller to store.
 */
@Composable
internal fun NumberInputTypeCard(
    title: String?,
    stateValue: String,
    id: Long,
    onValueChange: (Long, String) -> Unit
) {
    // The horizontal padding matches the other assessment elements. The bottom padding separates
    // this card from the next element's divider.
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding))
            .padding(bottom = dimensionResource(id = R.dimen.symptom_evaluation_number_input_card_vertical_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness)
        )

        // With a null title no Text is emitted, so the input row sits directly under the divider.
        title?.let {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = dimensionResource(id = R.dimen.symptom_evaluation_number_input_card_vertical_padding),
                        bottom = dimensionResource(id = R.dimen.symptom_evaluation_additional_question_bottom_padding)
                    ),
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp
            )
        }

        // Clipping before the background keeps the grey fill inside the rounded corners; reversing
        // the two modifiers would paint square corners.
        Row(
            modifier = Modifier
                .size(
                    width = dimensionResource(id = R.dimen.symptom_evaluation_number_input_component_width),
                    height = dimensionResource(id = R.dimen.symptom_evaluation_number_input_component_height)
                )
                .clip(
                    RoundedCornerShape(
                        dimensionResource(id = R.dimen.symptom_evaluation_input_field_corner_radius)
                    )
                )
                .background(
                    colorResource(id = R.color.range_button_bg_grey)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = stateValue,
                // Input that doesn't parse as a number is reported as an empty value
                onValueChange = { input ->
                    val toFloatOrNull = input.toFloatOrNull()
                    if (toFloatOrNull == null) {
                        // Non-numeric text such as "abc", a lone "-" or a cleared field all parse
                        // to null and are reported as "". If the caller stores that, the field
                        // empties rather than keeping the invalid characters.
                        onValueChange(id, "")
                    } else {
                        // The raw input string is forwarded, not the parsed Float. So "050" stays
                        // "050" and "50.45" is passed as typed rather than reformatted.
                        onValueChange(id, input)
                    }
                },
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.symptom_evaluation_number_input_field_width))
                    .wrapContentHeight(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(id = R.color.assessment_input_cursor))
            )

            // This is a fixed 32dp column at full row height that holds the unit sign after the
            // field. The Text's own Center alignment overrides the Box's TopStart default.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(32.dp)
                    .background(colorResource(R.color.assessment_number_input_symbol_background)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "%",
                    modifier = Modifier
                        .align(Alignment.Center),
                    fontSize = dimensionResource(id = R.dimen.symptom_evaluation_number_input_font_size).value.sp
                )
            }
        }
    }
}
