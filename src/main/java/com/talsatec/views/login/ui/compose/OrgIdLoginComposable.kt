/*
 * Renders the organization-ID step of a login screen: a numeric text field, a next button and a
 * forgot-ID button, stacked in a weighted column. The caller owns the orgId string, and each
 * accepted edit goes up through onOrgIdChange. The field shows the new text only once the caller
 * passes it back, so the field is fully controlled. Submission calls onSubmit with the current
 * orgId, either from the next button or from the keyboard's Done action, and both paths need a
 * non-blank, all-digit value.
 */
package com.talsatec.views.login.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talsatec.views.login.R

/**
 * Sample ID for the preview; it is all digits, so the preview shows the next button enabled.
 */
const val TEST_ORG_ID = "1"

/**
 * Preview-only entry point: LoginView's trailing lambda supplies the column content, and every
 * callback is a no-op.
 */
@Preview
@Composable
fun PreviewOrgIdLoginComponent() {
    LoginView(title = "Athlete", serverName = "e3b4", {}) {
        OrgIdLoginComponent(
            orgId = TEST_ORG_ID,
            onOrgIdChange = {},
            onSubmit = {},
            onClickForgotOrgId = {},
        )
    }
}

/**
 * The ColumnScope receiver lets the content use Modifier.weight; every argument is passed through
 * unchanged.
 */
@Composable
fun ColumnScope.OrgIdLoginComponent(
    orgId: String,
    onOrgIdChange: (orgId: String) -> Unit,
    onSubmit: (orgId: String) -> Unit,
    onClickForgotOrgId: () -> Unit,
) {
    OrgIdLoginContent(
        orgId = orgId,
        onOrgIdChange = onOrgIdChange,
        onSubmit = onSubmit,
        onClickForgotOrgId = onClickForgotOrgId,
    )
}

@Composable
fun ColumnScope.OrgIdLoginContent(
    orgId: String,
    onOrgIdChange: (orgId: String) -> Unit,
    onSubmit: (orgId: String) -> Unit,
    onClickForgotOrgId: () -> Unit,
) {
    // weight(1f) makes this column fill the height that the parent column has left after measuring
    // its unweighted children.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The submit lambda captures the orgId of this composition; after the caller feeds a new
        // value back, recomposition rebuilds it with that value.
        OrgIdFieldComposable(
            value = orgId,
            onValueChange = { onOrgIdChange(it) },
            submit = { onSubmit(orgId) },
        )
        Spacer(
            modifier = Modifier
                .height(
                    height = dimensionResource(
                        id = R.dimen.org_id_padding_bottom,
                    ),
                ),
        )
        // isDigitsOnly returns true for an empty string, so isNotBlank is what keeps the button
        // disabled for "". For example, "" is disabled, "042" is enabled and "12a" is disabled.
        Button(
            onClick = { onSubmit(orgId) },
            modifier = Modifier
                .width(width = dimensionResource(id = R.dimen.button_width))
                .height(height = dimensionResource(id = R.dimen.button_height)),
            enabled = orgId.isNotBlank() && TextUtils.isDigitsOnly(orgId),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = com.talsatec.views.common.R.color.blue_bg),
                disabledBackgroundColor = colorResource(id = com.talsatec.views.templateui.R.color.grey_200_50),
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.org_id_next),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                )
            },
        )
        // The vertical gap between the next button and the forgot-ID button comes from a dimension
        // resource.
        Spacer(
            modifier = Modifier
                .height(
                    height = dimensionResource(
                        id = R.dimen.forgot_org_id_padding_top,
                    ),
                ),
        )
        // This button is always enabled, and its transparent background leaves only the label
        // visible.
        Button(
            onClick = { onClickForgotOrgId() },
            modifier = Modifier
                .width(width = dimensionResource(id = R.dimen.button_width))
                .height(height = dimensionResource(id = R.dimen.button_height)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.forgot_org_id),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                )
            },
        )
    }
}

/**
 * Both the edit filter and the Done action rely on value being the caller's latest orgId.
 */
@Composable
private fun OrgIdFieldComposable(
    value: String,
    onValueChange: (value: String) -> Unit,
    submit: () -> Unit,
) {
    // The controller can be null, and then the ?.hide() call below does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.text_field_horizontal_padding))
            .padding(bottom = dimensionResource(id = R.dimen.text_field_vertical_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // On Done, a valid value submits; otherwise the keyboard is hidden and nothing is sent.
        // The keyboard type of Number only shapes the on-screen keyboard, so the digit filter
        // below still guards pasted or hardware-typed text.
        TextField(
            value = value,
            onValueChange = { text ->
                if (TextUtils.isDigitsOnly(text)) {
                    // Only all-digit text is reported, so pasting "12a" is dropped and the field
                    // keeps the old value. Clearing the field still works, because the empty
                    // string passes isDigitsOnly.
                    onValueChange(text)
                }
            },
            modifier = Modifier
                .testTag(tag = stringResource(id = com.talsatec.views.common.R.string.test_tag_org_id_input))
                .fillMaxWidth(),
            label = {
                Text(text = stringResource(id = R.string.org_id_placeholder))
            },
            leadingIcon = {
                Icon(imageVector = Icons.Default.Person, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (value.isNotBlank() && TextUtils.isDigitsOnly(value)) submit()
                else keyboardController?.hide()
            }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                cursorColor = Color.White,
                leadingIconColor = Color.White,
                focusedLabelColor = Color.White,
                unfocusedLabelColor = Color.White,
            ),
        )
        // Draws a full-width white rule under the field, with its thickness taken from the
        // divider-height dimension.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = dimensionResource(id = R.dimen.text_field_divider_height))
                .background(color = Color.White),
        )
    }
}
