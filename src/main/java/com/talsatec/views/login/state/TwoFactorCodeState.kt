package com.talsatec.views.login.state

import com.talsatec.views.common.model.Message
import com.talsatec.views.login.model.MfaMode

/**
 * mfaMode decides which field of twoFactorCodes is being edited and submitted.
 */
data class TwoFactorCodeState(
    val isLoading: Boolean = false,
    val twoFactorCodes: TwoFactorCodes = TwoFactorCodes(),
    val snackbarMessage: Message = Message(),
    val mfaMode: MfaMode = MfaMode.CODE,
)
