/*
 * Renders a horizontally scrolling, centered row of buttons, one per option string, and highlights
 * the button whose text equals the current selection. The composable holds no selection state of
 * its own. A tap only passes the option up through onClick, so the caller must feed the new value
 * back as selectedOption for the highlight to move, as the preview does with remembered state.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme

/**
 * Selection is decided by string equality, so duplicate options highlight together, and a
 * selectedOption not in the list leaves every button unselected.
 */
@Composable
fun ChoiceLayoutComposable(
    modifier: Modifier = Modifier,
    options: List<String>,
    selectedOption: String,
    onClick: (String) -> Unit,
) {
    LazyRow(
        modifier = modifier.testTag(stringResource(R.string.test_tag_grid_layout)),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Emits one button per entry, so an empty options list draws an empty row. Colors swap on
        // selection: the selected button gets a blue background with white text, and the others
        // get grey with blue text.
        items(options) { option ->
            Button(
                onClick = { onClick(option) },
                modifier = Modifier.testTag(stringResource(R.string.test_tag_grid_layout_button)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (selectedOption == option) colorResource(R.color.assessment_button_label_blue) else colorResource(
                        R.color.range_button_bg_grey,
                    ),
                    contentColor = if (selectedOption == option) colorResource(R.color.white) else colorResource(R.color.assessment_button_label_blue),
                ),
            ) {
                // The text size dimension is read as dp and its number reused as sp, so an 18dp
                // resource yields 18sp text.
                Text(
                    modifier = Modifier
                        .testTag(stringResource(R.string.test_tag_grid_layout_text))
                        .padding(
                            dimensionResource(
                                R.dimen.single_choice_button_text_padding,
                            ),
                        ),
                    text = option,
                    fontSize = dimensionResource(R.dimen.single_choice_button_text_size).value.sp,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewChoiceLayoutComposable() {
    // Starts empty, so the preview shows both buttons unselected until one is tapped.
    var selectedOption by remember { mutableStateOf("") }
    KitmanTheme {
        ChoiceLayoutComposable(options = listOf("Left leg", "Right leg"), selectedOption = selectedOption, onClick = {
            selectedOption = it
        })
    }
}
