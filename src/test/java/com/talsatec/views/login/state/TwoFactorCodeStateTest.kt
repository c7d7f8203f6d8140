/*
 * Checks how TwoFactorCodeState turns the typed codes into a request. It should send the code of
 * the current MFA mode, or give null when nothing should be sent.
 */
package com.talsatec.views.login.state

import androidx.compose.ui.text.input.TextFieldValue
import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.views.login.model.MfaMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TwoFactorCodeStateTest {
    /**
     * The authenticator code has spaces around it, and the expected request carries 123456
     * trimmed.
     */
    private val codes = TwoFactorCodes(
        authenticatorCode = TextFieldValue(" 123456 "),
        recoveryCode = TextFieldValue("ab12-cd34"),
    )

    @Test
    fun onlyTheFilledCodeOfTheCurrentModeIsSentAndNothingWhileLoading() {
        // Without an mfaMode argument the authenticator code is the one sent, and the recovery
        // code is left out.
        assertEquals(TwoFactorAuth(code = "123456"), TwoFactorCodeState(codes = codes).toTwoFactorAuth())
        assertEquals(
            TwoFactorAuth(recoveryCode = "ab12-cd34"),
            TwoFactorCodeState(codes = codes, mfaMode = MfaMode.RECOVERY_CODE).toTwoFactorAuth(),
        )
        assertNull(
            "a blank code of the current mode disables verify even when the other is filled",
            TwoFactorCodeState(
                codes = codes.copy(recoveryCode = TextFieldValue("   ")),
                mfaMode = MfaMode.RECOVERY_CODE,
            ).toTwoFactorAuth(),
        )
        // Loading blocks the request even though the code of the default mode is filled.
        assertNull(TwoFactorCodeState(isLoading = true, codes = codes).toTwoFactorAuth())
    }
}
