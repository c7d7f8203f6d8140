package com.talsatec.views.login.state

import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.views.login.model.MfaMode

/**
 * What the verify button sends: the code of the current mode, trimmed, or null (button disabled)
 * while that code is blank or a request is running.
 */
fun TwoFactorCodeState.toTwoFactorAuth(): TwoFactorAuth? {
    // Returning null while loading stops a second verify before the first answers.
    if (isLoading) return null
    // Only the current mode's field counts; text left in the other field is ignored.
    return when (mfaMode) {
        MfaMode.CODE -> codes.authenticatorCode.text.trim().takeIf { it.isNotEmpty() }?.let { TwoFactorAuth(code = it) }
        MfaMode.RECOVERY_CODE -> codes.recoveryCode.text.trim().takeIf { it.isNotEmpty() }?.let { TwoFactorAuth(recoveryCode = it) }
    }
}
