/*
 * Renders a single-line numeric entry field for a multi-factor code, with a placeholder and a
 * colored underline. The caller owns the text: each edit goes through onlyNumbers and is handed to
 * onValueChange, and the field shows only what comes back as value. Focus is tracked locally to
 * pick the underline color. The keyboard's Done action passes the current text to onSubmit.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R as TemplateR
import com.talsatec.views.templateui.extension.onlyNumbers

/**
 * State is hoisted, so if the caller does not store what onValueChange gives it, typing leaves the
 * field unchanged. The default requester is remembered for the lifetime of this call site, so
 * focus can be requested from outside only when the caller passes its own requester.
 */
@Composable
fun MfaInputCodeComposable(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: TextFieldValue, // The current value of the input field, including text and cursor position
    requester: FocusRequester = remember { FocusRequester() }, // Focus requester to manage focus state
    onValueChange: (TextFieldValue) -> Unit, // Callback for when the field's value changes
    onSubmit: (String) -> Unit // Callback for when code is submitted
) {
    // Kept with rememberSaveable so the underline color survives configuration changes until
    // onFocusChanged reports again.
    var isFocused by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        // Only the text of the incoming edit is replaced with its onlyNumbers form. Selection and
        // composition from the raw edit are passed on as they are.
        BasicTextField(
            value = value,
            onValueChange = {
                onValueChange(
                    it.copy(
                        text = it.text.onlyNumbers
                    )
                )
            },
            modifier = modifier
                .testTag(stringResource(R.string.test_tag_mfa_input))
                .fillMaxWidth()
                .background(colorResource(id = TemplateR.color.black))
                .onFocusChanged {
                    // Runs on every focus change, and its result drives the divider color below.
                    isFocused = it.isFocused
                }
                .focusRequester(requester),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,  // Sets the keyboard type to Number
                imeAction = ImeAction.Done  // Sets the IME action to Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onSubmit(value.text)
                }
            ),
            textStyle = LocalTextStyle.current.copy(
                color = colorResource(id = R.color.white),
                fontSize = dimensionResource(TemplateR.dimen.two_factor_input_font_size).value.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.blue_bg)),
            decorationBox = { innerTextField ->
                Column {
                    // The minimum height holds the placeholder and the inner field in one slot.
                    // CenterStart keeps both left-aligned and vertically centered, so the
                    // placeholder sits where typed digits will appear.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = dimensionResource(TemplateR.dimen.mfa_input_min_height)),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The check reads the hoisted value, so the placeholder disappears as soon
                        // as the caller stores any non-empty text.
                        if (value.text.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = colorResource(R.color.white),
                                fontSize = dimensionResource(TemplateR.dimen.two_factor_input_font_size).value.sp,
                            )
                        }
                        // The decoration box must call this for the editable text to appear. It is
                        // called after the placeholder, so it is drawn on top of it.
                        innerTextField()
                    }
                    // The underline uses blue_bg while focused and white otherwise, matching the
                    // cursor brush color.
                    HorizontalDivider(
                        thickness = dimensionResource(TemplateR.dimen.mfa_input_code_indicator_height),
                        color = if (isFocused) colorResource(R.color.blue_bg) else Color.White,
                    )
                }
            })
    }
}

/**
 * Preview-only entry point, marked to be left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewMfaInputCodeComposable() {
    KitmanTheme {
    }
}
