/*
 * Supplies preview states for the two-factor code screen. For each MFA mode it gives one state
 * with an empty code and one with a filled code, and it adds a separate loading state.
 */
package com.talsatec.views.login.ui.compose.provider

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talsatec.views.login.model.MfaMode
import com.talsatec.views.login.state.TwoFactorCodeState
import com.talsatec.views.login.state.TwoFactorCodes
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class TwoFactorCodeStateProvider : PreviewParameterProvider<TwoFactorCodeState> {
    /**
     * Each filled code sits in the field that matches its mode: authenticatorCode for CODE and
     * recoveryCode for RECOVERY_CODE. The last entry leaves mfaMode at its default and only sets
     * isLoading.
     */
    override val values: Sequence<TwoFactorCodeState> = sequenceOf(
        TwoFactorCodeState(mfaMode = MfaMode.CODE),
        TwoFactorCodeState(
            mfaMode = MfaMode.CODE,
            codes = TwoFactorCodes(authenticatorCode = TextFieldValue("1234"))
        ),
        TwoFactorCodeState(
            mfaMode = MfaMode.RECOVERY_CODE
        ),
        TwoFactorCodeState(
            mfaMode = MfaMode.RECOVERY_CODE,
            codes = TwoFactorCodes(recoveryCode = TextFieldValue("1234"))
        ),
        TwoFactorCodeState(isLoading = true),
    )
}
