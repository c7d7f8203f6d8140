/*
 * Builds the two steps of multi-factor sign-in as composables: entering an authenticator code and
 * entering a recovery code. Both are stateless. The caller holds each field's TextFieldValue,
 * receives every edit through textChangedListener and passes the new value back in. The code step
 * also offers a tappable lost-access row and a button that switches to the recovery step. Both
 * steps share a private header made of a bold title and a subtitle.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.talsatec.views.templateui.R
import com.talsatec.resources.android.R as ResourcesR

/**
 * Test tag on the recovery text field, so UI tests can find it.
 */
const val TEST_TAG_MFA_RECOVERY_INPUT = "test_tag_mfa_recovery_input"

/**
 * The authenticator code step: the digits-only code field [title] (the entered code), a
 * "lost authenticator access" line and a link to use a recovery code instead.
 */
@Composable
fun MfaEnterCodeComposable(
    title: TextFieldValue,
    onResetAuthenticatorClicked: () -> Unit,
    onEnterRecoveryCodeClicked: () -> Unit,
    textChangedListener: (TextFieldValue) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        MfaHeader(
            title = stringResource(ResourcesR.string.label_authenticator_app),
            subtitle = stringResource(ResourcesR.string.mfa_subtile),
        )
        // The same authenticator label is used both as the header title and as this field's
        // placeholder.
        MfaInputCodeComposable(
            placeholder = stringResource(ResourcesR.string.label_authenticator_app),
            value = title,
            onValueChange = textChangedListener,
            onSubmit = {},
        )
        // The whole padded row is the click target for resetting the authenticator, not just the
        // label inside it.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.two_factor_lost_authenticator_access_padding))
                .clickable(onClick = onResetAuthenticatorClicked),
        ) {
            LostAuthenticatorLabel()
        }
        TextButton(onClick = onEnterRecoveryCodeClicked) {
            Text(text = stringResource(ResourcesR.string.label_login_recovery), color = Color.White)
        }
    }
}

/**
 * The recovery code step: a free-text field for one recovery code; the keyboard's done action
 * calls [onEnterRecoveryCodeClicked].
 */
@Composable
fun MfaEnterRecoveryCodeComposable(
    recoveryCode: TextFieldValue,
    onEnterRecoveryCodeClicked: () -> Unit,
    textChangedListener: (TextFieldValue) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        MfaHeader(
            title = stringResource(ResourcesR.string.label_login_recovery),
            subtitle = stringResource(com.talsatec.views.common.R.string.mfa_recovery_subtitle),
        )
        // A single line with autocorrect off, so the keyboard does not alter a typed recovery
        // code. In this step the Done action is the only way the composable calls
        // onEnterRecoveryCodeClicked.
        TextField(
            value = recoveryCode,
            onValueChange = textChangedListener,
            singleLine = true,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Done),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onEnterRecoveryCodeClicked() }),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                cursorColor = Color.White,
                backgroundColor = Color.Transparent,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(TEST_TAG_MFA_RECOVERY_INPUT),
        )
    }
}

/**
 * Two white lines of text whose sizes come from dimension resources. dimensionResource returns a
 * Dp, and .value.sp reuses its number as sp, so a 20dp resource becomes 20.sp and follows the
 * user's font scale.
 */
@Composable
private fun MfaHeader(title: String, subtitle: String) {
    Text(
        text = title,
        color = colorResource(R.color.white),
        fontSize = dimensionResource(R.dimen.mfa_title_size).value.sp,
        fontWeight = FontWeight.Bold,
    )
    // Bottom padding on the subtitle separates the header from the input below it.
    Text(
        text = subtitle,
        color = colorResource(R.color.white),
        fontSize = dimensionResource(R.dimen.mfa_subtitle_size).value.sp,
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.two_factor_title_bottom_padding)),
    )
}
