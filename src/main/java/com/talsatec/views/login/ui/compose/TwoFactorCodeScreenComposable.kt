/*
 * Renders the two-factor step from a TwoFactorCodeState and reports every user action through
 * TwoFactorCodeCallbacks. It holds no state of its own apart from the snackbar host. The value to
 * verify comes from toTwoFactorAuth, computed once per composition. The verify button and the
 * recovery composable's action both send that value, so neither can send while it is null. Typing
 * goes back as a copy of the codes with one field replaced, and the screen shows whatever state
 * the caller passes in next.
 */
package com.talsatec.views.login.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatec.views.login.model.MfaMode
import com.talsatec.views.login.state.TwoFactorCodeState
import com.talsatec.views.login.state.toTwoFactorAuth
import com.talsatec.views.templateui.compose.MfaEnterCodeComposable
import com.talsatec.views.templateui.compose.MfaEnterRecoveryCodeComposable
import com.talsatec.views.templateui.compose.getDurationOfSnackbar
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.templateui.R as TemplateUiR

/**
 * Tag of the verify button, used by UI tests.
 */
const val TEST_TAG_MFA_VERIFY = "test_tag_mfa_verify"

/**
 * The two-factor step of the login: the authenticator code or, after "lost access", a recovery
 * code, and a verify button that is enabled only while the code of the current mode is filled in
 * and no check is running. An error message shows as a snackbar until it is dismissed.
 */
@Composable
fun TwoFactorCodeScreenComposable(
    state: TwoFactorCodeState,
    callbacks: TwoFactorCodeCallbacks,
) {
    // remember keeps one host across recompositions, so a snackbar that is showing is not lost
    // when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message: a new message cancels the running effect, which dismisses its
    // snackbar, and starts this block again.
    LaunchedEffect(state.message) {
        if (state.message.text.isNotBlank()) {
            // showSnackbar suspends until the snackbar is dismissed or times out, and only then is
            // onDismissSnackbar called. Blank text skips both.
            snackbarHostState.showSnackbar(state.message.text, duration = getDurationOfSnackbar(state.message.type))
            callbacks.onDismissSnackbar()
        }
    }
    // Null while loading or while the current mode's trimmed code is empty. For example, "  " in
    // CODE mode gives null and disables the button.
    val twoFactorAuth = state.toTwoFactorAuth()

    // The scaffold gets the remembered host, so the snackbar launched above shows in this
    // SnackbarHost.
    Scaffold(snackbarHost = { SnackbarHost(it) }, scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbarHostState)) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = com.talsatec.views.common.R.color.blue_bg))
                .padding(padding),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(TemplateUiR.dimen.two_factor_horizontal_padding)),
            ) {
                IconButton(
                    onClick = callbacks.onBackClicked,
                    modifier = Modifier.testTag(stringResource(TemplateUiR.string.test_tag_two_factor_close_icon)),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(ResourcesR.string.label_close), tint = Color.White)
                }
                when (state.mfaMode) {
                    // Both the reset-authenticator link and the recovery-code link switch to
                    // recovery mode. The authenticator code stays in state, so switching back
                    // shows it again.
                    MfaMode.CODE -> MfaEnterCodeComposable(
                        title = state.codes.authenticatorCode,
                        onResetAuthenticatorClicked = { callbacks.onModeChanged(MfaMode.RECOVERY_CODE) },
                        onEnterRecoveryCodeClicked = { callbacks.onModeChanged(MfaMode.RECOVERY_CODE) },
                        textChangedListener = { callbacks.onCodeChanged(state.codes.copy(authenticatorCode = it)) },
                    )
                    MfaMode.RECOVERY_CODE -> {
                        // The recovery composable's own action verifies the same value as the
                        // button and does nothing while that value is null.
                        MfaEnterRecoveryCodeComposable(
                            recoveryCode = state.codes.recoveryCode,
                            onEnterRecoveryCodeClicked = { twoFactorAuth?.let(callbacks.onVerifyClicked) },
                            textChangedListener = { callbacks.onCodeChanged(state.codes.copy(recoveryCode = it)) },
                        )
                        // Returns to the authenticator code, and the typed recovery code stays in
                        // state.
                        TextButton(onClick = { callbacks.onModeChanged(MfaMode.CODE) }) {
                            Text(text = stringResource(ResourcesR.string.mfa_recovery_back), color = Color.White)
                        }
                    }
                }
                // enabled and the null-safe onClick both depend on twoFactorAuth, so a click is
                // also ignored when no code is ready.
                Button(
                    onClick = { twoFactorAuth?.let(callbacks.onVerifyClicked) },
                    enabled = twoFactorAuth != null,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .testTag(TEST_TAG_MFA_VERIFY),
                ) {
                    Text(
                        text = stringResource(com.talsatec.views.login.R.string.mfa_verify),
                        color = colorResource(id = com.talsatec.views.common.R.color.blue_bg),
                    )
                }
            }
            // Drawn over the content in the Box. The verify button is disabled at the same time,
            // because toTwoFactorAuth returns null while loading.
            if (state.isLoading) {
                CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
