package com.talsatec.views.login.state

import com.talsatec.views.common.model.Message
import com.talsatec.views.login.model.MfaMode

/**
 * mfaMode decides which field of codes is being edited and submitted.
 */
data class TwoFactorCodeState(
    val isLoading: Boolean = false,
    val codes: TwoFactorCodes = TwoFactorCodes(),
    val message: Message = Message(),
    val mfaMode: MfaMode = MfaMode.CODE,
)
