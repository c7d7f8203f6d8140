/*
 * Shows a platform NumberPicker wheel inside Compose, themed with a shared style and tagged for UI
 * tests. A remembered factory builds the picker with its listener, wrap flag and bounds, while a
 * separate remembered update writes the incoming value onto the existing view. User scrolls flow
 * back out through onValueChanged.
 */
package com.talsatec.views.templateui.compose

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.talsatec.views.templateui.R

/**
 * @param value The initial value - expect to be changed by input from the user
 */
@Composable
fun NumberPickerWheelComposable(
    value: Int?,
    minValue: Int?,
    maxValue: Int?,
    wrapSelectorWheel: Boolean,
    onValueChanged: (value: Int) -> Unit
) {
    Surface(
        modifier = Modifier.testTag(stringResource(R.string.test_tag_number_picker_wheel))
    ) {
        // Keyed on callback, wrap flag and bounds, so a new factory lambda is made when any of
        // them changes; the factory runs only when AndroidView creates the view.
        val factory: (Context) -> NumberPicker = remember(
            onValueChanged,
            wrapSelectorWheel,
            minValue,
            maxValue
        ) {
            { context: Context ->
                NumberPicker(
                    ContextThemeWrapper(
                        context,
                        com.talsatec.views.common.R.style.NumberPickerColor
                    )
                )
                    .apply {
                        setOnValueChangedListener { picker, oldVal, newVal ->
                            onValueChanged.invoke(newVal)
                        }
                        this.wrapSelectorWheel = wrapSelectorWheel
                        // A null bound leaves the picker's own default for that limit.
                        minValue?.let { min -> this.minValue = min }
                        maxValue?.let { max -> this.maxValue = max }
                    }
            }
        }
        // Keyed on value alone, so a value change refreshes the view without touching the factory.
        val update: (NumberPicker) -> Unit = remember(value) {
            { view ->
                if (value != null) {
                    view.value = value
                }
            }
        }

        AndroidView(
            factory = factory,
            update = update
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewNumberPickerWheelComposable() {
    NumberPickerWheelComposable(
        value = 4,
        minValue = 4,
        maxValue = 10,
        wrapSelectorWheel = false,
        onValueChanged = {}
    )
}
