/*
 * Bundles the two-factor code screen's event handlers into one value. Each handler defaults to a
 * no-op, so callers supply only the handlers they need.
 */
package com.talsatec.views.login.ui.compose

import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.views.login.model.MfaMode
import com.talsatec.views.login.state.TwoFactorCodes

data class TwoFactorCodeCallbacks(
    val onBackClicked: () -> Unit = {},
    val onCodeChanged: (TwoFactorCodes) -> Unit = {},
    val onModeChanged: (MfaMode) -> Unit = {},
    val onDismissSnackbar: () -> Unit = {},
    val onVerifyClicked: (TwoFactorAuth) -> Unit = {},
)
