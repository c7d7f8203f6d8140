/*
 * Renders one text-input form element in Compose. TextInputTypeComponent takes the label from the
 * element's config and picks which text to show, then hands both to TextInputTypeCard. The card
 * draws a divider, an optional title and a rounded grey box holding a BasicTextField. The field
 * does not keep its own text: each edit goes out through the shared onValueChange callback with
 * the state's id, and the new text only appears once the caller supplies it again on
 * recomposition.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState

@Composable
fun TextInputTypeComponent(
    formElementComposableData: FormElementComposableData,
    textFieldState: TextFieldState,
) {
    // The cast throws if the state's element is not a FormElement. The label may be null, in which
    // case the card shows no title.
    val element = textFieldState.element as FormElement
    val label = element.config.text
    // Prefer the cached input text over the state's stored value
    val value = formElementComposableData.inputTextCache[textFieldState.id] ?: textFieldState.value

    // The shared callback is passed through unchanged, so edits reach whoever fills
    // inputTextCache, keyed by the same id used in the lookup above.
    TextInputTypeCard(
        text = label,
        stateValue = value,
        id = textFieldState.id,
        onValueChange = formElementComposableData.onValueChange
    )
}

@Preview
@Composable
fun TextInputTypeCardPreview() {
    // The preview uses a no-op callback and a fixed empty value, so typing in it never changes the
    // shown text.
    TextInputTypeCard(
        text = "If not 100%, why?", stateValue = "", id = 0, onValueChange = { _, _ -> }
    )
}

@Composable
fun TextInputTypeCard(
    text: String?, stateValue: String, id: Long, onValueChange: (Long, String) -> Unit
) {
    // The horizontal and bottom paddings are applied in two steps, so the card gets side insets
    // and a bottom gap but no top padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.assessment_element_group_h_padding))
            .padding(bottom = dimensionResource(id = R.dimen.symptom_evaluation_number_input_card_vertical_padding))
    ) {
        Divider(
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(id = R.dimen.assessment_section_list_item_divider_thickness)
        )
        // The title and its padding are composed only when text is non-null.
        text?.let {
            Text(
                text = it,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = dimensionResource(id = R.dimen.symptom_evaluation_number_input_card_vertical_padding),
                        bottom = dimensionResource(id = R.dimen.symptom_evaluation_additional_question_bottom_padding)
                    ),
                fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp,
                color = colorResource(id = R.color.assessment_element_title_deep_blue)
            )
        }
        // clip comes before background so the grey fill takes the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.symptom_evaluation_text_input_field_height))
                .wrapContentHeight()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.symptom_evaluation_input_field_corner_radius)))
                .background(colorResource(id = R.color.range_button_bg_grey)),
            contentAlignment = Alignment.TopStart
        ) {
            // The field is controlled by stateValue. If onValueChange does not lead to a new
            // stateValue, the typed character disappears on the next recomposition.
            BasicTextField(
                value = stateValue,
                onValueChange = { onValueChange(id, it) },
                modifier = Modifier.fillMaxSize(),
                cursorBrush = SolidColor(colorResource(id = R.color.assessment_input_cursor))
            )
        }
    }
}
