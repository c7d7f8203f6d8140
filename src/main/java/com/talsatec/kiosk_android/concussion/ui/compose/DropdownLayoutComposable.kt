/*
 * Renders a read-only Material exposed dropdown that shows the caller's current selection, or a
 * placeholder when that is blank, and reports each pick through onClick. Only the open/closed flag
 * is kept inside the composable. The selected value belongs to the caller, which must pass the
 * picked option back in as selectedOption for the field to change. The private preview closes that
 * loop with a local state holder.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.kiosk_android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownLayoutComposable(
    selectedOption: String,
    options: List<String>,
    placeholder: String,
    onClick: (String) -> Unit
) {
    // Saved with rememberSaveable so an open menu stays open across configuration changes; tapping
    // the box toggles it, and dismissing or picking an item sets it to false.
    val expanded = rememberSaveable {
        mutableStateOf(false)
    }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .testTag(stringResource(id = R.string.test_tag_dropdown_layout_menu)),
    ) {

        TextField(
            value = selectedOption.ifBlank { placeholder },
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.testTag(stringResource(id = R.string.test_tag_dropdown_layout_selected_text)),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value
                )
            },
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                textColor = colorResource(
                    id = if (options.contains(selectedOption)) {
                        R.color.assessment_element_title_deep_blue
                    } else {
                        R.color.assessment_bottom_nav_btn_text_grey
                    }
                )
            )
        )

        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Every item gets the same test tag, so tests must pick items by position or text.
            options.forEach { option ->
                DropdownMenuItem(
                    modifier = Modifier.testTag(stringResource(id = R.string.test_tag_dropdown_layout_item)),
                    onClick = {
                        onClick(option)
                        expanded.value = false },
                ) {
                    Text(text = option)
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewDropdownLayoutComposable() {
    // Plain remember is enough here because the preview only needs state for one composition.
    val selectedOption = remember {
        mutableStateOf("")
    }
    KitmanTheme {
        DropdownLayoutComposable(
            selectedOption = selectedOption.value,
            options = listOf("Barefoot", "Braced", "Shoes"),
            placeholder = "Footwear",
            onClick = {
                selectedOption.value = it
            }
        )
    }
}
