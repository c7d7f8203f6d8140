/*
 * Draws one single-choice form question from a ChoiceState. It reads the element's config, shows
 * the config text as a title when present, and turns the config items into display strings. It
 * then uses a dropdown for more than two options and an inline choice layout otherwise. Either
 * control reports the picked string through onValueChange together with the state's id. The shown
 * selection comes from state.value, so the caller must update the state for a pick to appear. Two
 * previews cover the two layouts.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talsatec.data.common.model.forms.FormConfig
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.network.ElementType
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import java.util.Locale

@Composable
fun SingleChoiceStateComponent(
    state: ChoiceState,
    onValueChange: (id: Long, value: String) -> Unit
) {
    val selectedValue = state.value
    // Binds the state's id here so the child layouts only pass back the chosen string.
    val onInputChange: (String) -> Unit = {
        onValueChange(state.id, it)
    }
    // Assumes the state's element is a FormElement; any other element type throws
    // ClassCastException.
    val elementConfig = (state.element as FormElement).config
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val items = elementConfig.items

        // When no items are configured nothing is drawn, not even the title text, which leaves an
        // empty white column.
        items?.let {

            val text = elementConfig.text

            text?.let {
                Text(
                    modifier = Modifier.padding(dimensionResource(R.dimen.single_choice_text_padding)),
                    text = text,
                    color = colorResource(R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(R.dimen.single_choice_text_size).value.sp
                )
            }
            // Each item is read as a map and its "label" entry is kept when present, otherwise its
            // last value. A non-map item throws a ClassCastException, and an empty map throws
            // NoSuchElementException.
            val listOfValues = it.map { item ->
                (item as Map<*, *>).let { map -> (map["label"] ?: map.values.last()).toString() }
            }

            // More than two options use a dropdown, for example the three surface types in the
            // first preview; one or two options use the inline layout, for example the two legs.
            // An empty items list also falls to the inline branch.
            if (listOfValues.count() > 2) {

                // The placeholder is built from the element ID: underscores become spaces and a
                // lowercase first letter is title-cased, so "surface_type" becomes "Surface type".
                val variableName =
                    elementConfig.elementID.replace("_", " ").replaceFirstChar { first ->
                        if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
                    }
                DropdownLayoutComposable(
                    selectedOption = selectedValue,
                    options = listOfValues,
                    placeholder = variableName,
                    onClick = onInputChange
                )
            } else {
                // Only this branch is stretched to full width; the dropdown is given no modifier.
                ChoiceLayoutComposable(
                    modifier = Modifier.fillMaxWidth(),
                    options = listOfValues,
                    selectedOption = selectedValue,
                    onClick = onInputChange
                )
            }
        }
    }
}


/**
 * Three items put this preview on the dropdown branch, with its placeholder taken from
 * "surface_type".
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSingleChoiceStateComponentAsDropdown() {
    //Preview
    val stateAsDropdown = ChoiceState(
        element = FormElement(
            id = 1L,
            elementType = ElementType.SingleChoice.id,
            config = FormConfig(
                description = "What surface type is the player standing on?",
                elementID = "surface_type",
                items = arrayListOf(
                    hashMapOf("label" to "Carpet", "value" to "carpet"),
                    hashMapOf("label" to "Concrete", "value" to "concrete"),
                    hashMapOf("label" to "Foam", "value" to "foam")
                )
            ),
            true,
            0L,
            "",
            "",
            arrayListOf(),
        ),
        id = 2L,
        validation = BaseState.Validation(BaseState.Validation.State.NOT_SET),
        validators = listOf(),
    )

    SingleChoiceStateComponent(
        state = stateAsDropdown,
        onValueChange = remember { { _: Long, _: String -> } })
}

/**
 * Two items keep this preview on the inline choice branch, so its element ID is never turned into
 * a placeholder.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSingleChoiceStateComponentAsChoice() {

    val stateAsChoice = ChoiceState(
        element = FormElement(
            id = 1L,
            elementType = ElementType.SingleChoice.id,
            config = FormConfig(
                description = "Which leg is being tested?",
                elementID = "elementId",
                items = arrayListOf(
                    hashMapOf("label" to "Left leg", "value" to "left_leg"),
                    hashMapOf("label" to "Right leg", "value" to "right_leg")
                )
            ),
            false,
            0L,
            "",
            "",
            arrayListOf(),
        ),
        id = 2L,
        validation = BaseState.Validation(BaseState.Validation.State.NOT_SET),
        validators = listOf(),
    )

    SingleChoiceStateComponent(
        state = stateAsChoice,
        onValueChange = remember { { _: Long, _: String -> } })
}
