/*
 * Drives the two-factor verification screen. UI events replace an immutable state held in a
 * StateFlow, and a verify call runs the login use case in viewModelScope. A failure is written
 * into the state as a message, while success is sent once as an effect on a SharedFlow. Analytics
 * are logged at each step, with the event picked by MFA mode or code type. Callers observe
 * twoFactorCodeState for rendering and collect twoFactorCodeEffect for one-time events.
 */
package com.talsatec.views.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talsatec.network.analytics.login.ILoginAnalytics
import com.talsatec.network.extension.toTwoFactorType
import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.network.model.TwoFactorType
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase
import com.talsatec.network.usecase.TwoFactorResult
import com.talsatec.views.common.model.Message
import com.talsatec.views.login.model.MfaMode
import com.talsatec.views.login.state.TwoFactorCodeEffect
import com.talsatec.views.login.state.TwoFactorCodeState
import com.talsatec.views.login.state.TwoFactorCodes

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TwoFactorCodeViewModel @Inject constructor(
    private val loginTwoFactorCodeUseCase: LoginTwoFactorCodeUseCase,
    private val loginAnalytics: ILoginAnalytics,
) : ViewModel() {

    private val _twoFactorCodeState: MutableStateFlow<TwoFactorCodeState> =
        MutableStateFlow(TwoFactorCodeState())
    val twoFactorCodeState: StateFlow<TwoFactorCodeState> = _twoFactorCodeState.asStateFlow()
    /**
     * Has no replay or buffer. An emit with no collector is dropped, and with collectors it
     * suspends until each one has received the value.
     */
    private val _twoFactorCodeEffect: MutableSharedFlow<TwoFactorCodeEffect> = MutableSharedFlow()
    val twoFactorCodeEffect: SharedFlow<TwoFactorCodeEffect> = _twoFactorCodeEffect.asSharedFlow()

    /**
     * The default is read from the current state at call time, so callers that change the mode
     * must pass the new mode explicitly.
     */
    fun mfaScreenViewedAnalytics(mode: MfaMode = twoFactorCodeState.value.mfaMode) {
        when (mode) {
            MfaMode.CODE -> loginAnalytics.mfaVerifyCodeScreenViewed()
            MfaMode.RECOVERY_CODE -> loginAnalytics.mfaLostAuthenticatorAccessScreenViewed()
        }
    }

    fun validateTwoFactorCode(twoFactorAuth: TwoFactorAuth) {
        loginAnalytics.mfaVerifyCodeButtonTapped()

        // Set before launching so the screen shows loading straight away, not only once the
        // coroutine starts.
        _twoFactorCodeState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            try {
                when (val validationResponse = loginTwoFactorCodeUseCase(twoFactorAuth)) {
                    is TwoFactorResult.Error -> {
                        // The failure event is chosen from the submitted auth's type, not from the
                        // state's mfaMode.
                        when (twoFactorAuth.toTwoFactorType()) {
                            TwoFactorType.CODE -> {
                                loginAnalytics.mfaVerifyCodeNetworkFailure(validationResponse.message)
                            }
                            TwoFactorType.RECOVERY_CODE -> {
                                loginAnalytics.mfaVerifyRecoveryCodeNetworkFailure(
                                    validationResponse.message
                                )
                            }
                        }
                        _twoFactorCodeState.update {
                            it.copy(message = Message(validationResponse.message))
                        }
                    }
                    is TwoFactorResult.Success -> {
                        loginAnalytics.mfaVerificationFinished()
                        _twoFactorCodeEffect.emit(TwoFactorCodeEffect.CodeValidated)
                    }
                }
            } finally { // Ensure loading state is always reset
                // Runs on error, success, a thrown exception or cancellation. On success it runs
                // only after the effect emit returns.
                _twoFactorCodeState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    fun dismissSnackbar() {
        _twoFactorCodeState.update {
            it.copy(message = Message())
        }
    }

    fun mfaCodeChanged(twoFactorCodes: TwoFactorCodes) {
        _twoFactorCodeState.update {
            it.copy(
                codes = twoFactorCodes
            )
        }
    }

    fun mfaModeChanged(mfaMode: MfaMode) {
        // Logged before the update and with the new mode. For example, switching from CODE to
        // RECOVERY_CODE logs the lost-authenticator screen view.
        mfaScreenViewedAnalytics(mfaMode)
        _twoFactorCodeState.update {
            it.copy(
                mfaMode = mfaMode
            )
        }
    }
}
