/*
 * Drives a login screen with two sign-in paths: username and password, and single sign-on chosen
 * by organisation id. It also handles an MFA setup prompt. The screen to show lives in
 * uiStateFlow, progress and error text in loginStateFlow, and a bottom-sheet flag in
 * showBottomSheetStateFlow. One-off actions, such as asking for an MFA code or starting an SSO
 * flow, go out through loginEffect. Each login call sets LOADING, then launches a coroutine in
 * viewModelScope and sets SUCCESSFUL, FAILED or NONE from the result. The SSO path needs
 * getOauthConfig to succeed before loginOauthSso, because the org id it saves is reused to build
 * the SSO login.
 */
package com.talsatec.views.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.network.analytics.login.ILoginAnalytics
import com.talsatec.network.extension.toUserSsoLogin
import com.talsatec.network.model.TalsaTecException
import com.talsatec.network.model.UserLogin
import com.talsatec.network.usecase.GetOauthConfigResult
import com.talsatec.network.usecase.GetOauthConfigUseCase
import com.talsatec.network.usecase.GetOauthTokenUseCase
import com.talsatec.network.usecase.LoginTalsaTecUseCase
import com.talsatec.network.usecase.LoginKitmanResult
import com.talsatec.network.usecase.LoginSsoResult
import com.talsatec.network.usecase.LoginSsoUseCase
import com.talsatec.resources.android.R
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.login.model.OauthResult
import com.talsatec.views.login.state.LoginEffect
import com.talsatec.views.login.utility.AnalyticsManager
import com.talsatec.views.templateui.model.MfaDialogAction
import com.talsatec.views.templateui.model.OauthSsoDialogAction
import com.talsatec.views.templateui.state.LoginUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val stringResourcesUtil: StringResourcesUtil,
    private val analytics: AnalyticsManager,
    private val loginTalsaTecUseCase: LoginTalsaTecUseCase,
    private val getOauthConfigUseCase: GetOauthConfigUseCase,
    private val getOauthTokenUseCase: GetOauthTokenUseCase,
    private val loginSsoUseCase: LoginSsoUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val loginAnalytics: ILoginAnalytics,
) : ViewModel() {

    /**
     * Every write replaces the whole LoginStateData, so a new state also clears any earlier
     * message.
     */
    private val _loginStateFlow: MutableStateFlow<LoginStateData> by lazy {  MutableStateFlow(LoginStateData()) }
    val loginStateFlow: StateFlow<LoginStateData> = _loginStateFlow.asStateFlow()

    /**
     * Holds which screen variant is shown. It starts at DEFAULT_LOGIN_MODE, and the back logic
     * compares against that value.
     */
    private val _uiStateFlow: MutableStateFlow<LoginUIState> by lazy {  MutableStateFlow(DEFAULT_LOGIN_MODE) }
    val uiStateFlow: StateFlow<LoginUIState> = _uiStateFlow.asStateFlow()

    private val _showBottomSheetStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showBottomSheetStateFlow: StateFlow<Boolean> = _showBottomSheetStateFlow.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is lost. With a
     * collector, emit suspends until it is received, which is why callers emit inside launched
     * coroutines.
     */
    private val _loginEffect = MutableSharedFlow<LoginEffect>()
    val loginEffect = _loginEffect.asSharedFlow()

    //region Analytics
    fun loginScreenViewedAnalytics() {
        loginAnalytics.loginScreenViewed()
    }
    //endregion

    fun onKitmanLoginClick() {
        loginAnalytics.signInButtonTapped()
        _uiStateFlow.value = LoginUIState.KitmanLogin
    }

    fun onOktaLoginClick() {
        _uiStateFlow.value = LoginUIState.OktaLogin
    }

    fun onBackClick() {
        // Back is ignored while a request is in flight, so the screen cannot be left halfway
        // through a login.
        if (_loginStateFlow.value.loginState == LoginState.LOADING)
            return
        // back_pressed is tracked only when the current UI state has a non-blank analyticsEvent.
        uiStateFlow.value.analyticsEvent.takeIf { it.isNotBlank() }?.let {
            analytics.trackEvent("UserAction_", "back_pressed", it)
        }
        // DEFAULT_LOGIN_MODE is SelectLoginType, so back from any other screen returns to the
        // selection screen with state reset to NONE. Back from the selection screen itself reports
        // FINISHED.
        if (DEFAULT_LOGIN_MODE == LoginUIState.SelectLoginType && _uiStateFlow.value != LoginUIState.SelectLoginType) {
            _loginStateFlow.value = LoginStateData(loginState = LoginState.NONE)
            _uiStateFlow.value = LoginUIState.SelectLoginType
        } else {
            _loginStateFlow.value = LoginStateData(loginState = LoginState.FINISHED)
        }

    }

    fun onKitmanLoginSubmit(username: String, password: String) {
        // LOADING is set before validation, so blank input moves from LOADING straight to FAILED
        // without any network call.
        _loginStateFlow.value = LoginStateData(loginState = LoginState.LOADING)

        // isBlank treats whitespace-only input such as "  " as empty.
        if (!username.isBlank() && !password.isBlank()) {
            viewModelScope.launch {
                val userLogin = UserLogin(username, password)
                when (val result = loginTalsaTecUseCase(userLogin)) {
                    is LoginKitmanResult.Success -> {
                        loginSuccessful()
                    }

                    is LoginKitmanResult.Error.General -> {
                        loginUnsuccessful(result.message)
                    }

                    is LoginKitmanResult.Error.MfaSetupRequired -> {
                        // The MFA outcomes reset to NONE rather than FAILED, so no error message
                        // appears. Setup switches the UI to a dialog state carrying the
                        // authorization URL, while a code request sends a one-off effect instead.
                        _loginStateFlow.value = LoginStateData(loginState = LoginState.NONE)
                        _uiStateFlow.value = LoginUIState.MfaSetupRequired(result.message, result.authorizationUrl)
                    }

                    is LoginKitmanResult.Error.MfaCodeRequired -> {
                        _loginStateFlow.value = LoginStateData(loginState = LoginState.NONE)
                        _loginEffect.emit(LoginEffect.MfaCodeRequired)
                    }
                }
            }
        } else {
            loginUnsuccessful(stringResourcesUtil.getString(R.string.alert_please_complete_all_fields))
        }
    }

    fun onNotificationDismissed() {
        _loginStateFlow.value = LoginStateData(loginState = LoginState.NONE)
    }

    fun loginSuccessful() {
        _loginStateFlow.value = LoginStateData(loginState = LoginState.SUCCESSFUL)
    }

    fun loginUnsuccessful(message: String?) {
        // A null message becomes an empty Message, so a FAILED state always carries a message
        // object.
        _loginStateFlow.value = LoginStateData(loginState = LoginState.FAILED, message = Message(message ?: ""))
    }

    fun onForgotOrgIdClick() {
        analytics.trackEvent(
            "UserAction_",
            "forgot_organisation_id_pressed",
            "Organisation I.D."
        )
        // The sheet flag stays true until onCloseBottomSheetClick clears it.
        _showBottomSheetStateFlow.update { true }
    }

    fun onCloseBottomSheetClick() {
        _showBottomSheetStateFlow.update { false }
    }

    //region MFA Setup
    /**
     * Handle MFA setup dialog actions.
     *
     * When confirmed, emits [LoginEffect.MfaSetupRequired] with the
     * authorization URL of the action.
     * When canceled, returns to the Kitman Login screen.
     */
    fun handleMfaSetupDialogAction(action: MfaDialogAction) {
        // emit suspends, so the dialog handling runs in a coroutine.
        viewModelScope.launch {
            when (action) {
                is MfaDialogAction.Confirm -> {
                    loginAnalytics.mfaSetupButtonTapped()
                    // Both branches return the UI to KitmanLogin. Confirm changes the state before
                    // emitting the effect that opens the authorization URL.
                    _uiStateFlow.value = LoginUIState.KitmanLogin
                    _loginEffect.emit(LoginEffect.MfaSetupRequired(action.authorizationUrl))
                }

                is MfaDialogAction.Cancel -> {
                    loginAnalytics.mfaSetupDismissButtonTapped()
                    _uiStateFlow.value = LoginUIState.KitmanLogin
                }
            }
        }
    }
    //endregion

    //region Sign in with Okta
    fun getOauthConfig(enteredOrgId: String) {
        _loginStateFlow.value = LoginStateData(loginState = LoginState.LOADING)
        viewModelScope.launch {
            when (val result = getOauthConfigUseCase(enteredOrgId)) {
                is GetOauthConfigResult.Success -> {
                    try {
                        // The org id is saved only after the config lookup succeeds, and before
                        // any effect is emitted, so a later loginOauthSso sees it. The error
                        // branch leaves any earlier value in place.
                        orgId = enteredOrgId
                        when (result) {
                            is GetOauthConfigResult.Success.Single -> {
                                // One provider starts SSO at once, while several show a chooser
                                // that handleOauthSsoDialogAction resolves.
                                _loginEffect.emit(LoginEffect.OauthSso(result.oauthOption))
                            }

                            is GetOauthConfigResult.Success.Multiple -> {
                                _uiStateFlow.value = LoginUIState.MultipleOauthSso(result.oauthOptions)
                            }
                        }
                    } finally {
                        // The finally block resets the state to NONE even if emit is cancelled or
                        // throws, so LOADING is not left behind.
                        _loginStateFlow.value = LoginStateData(loginState = LoginState.NONE)
                    }
                }
                is GetOauthConfigResult.Error -> {
                    loginUnsuccessful(result.message)
                }
            }
        }
    }

    fun handleOauthSsoDialogAction(action: OauthSsoDialogAction) {
        viewModelScope.launch {
            when (action) {
                is OauthSsoDialogAction.Confirm -> {
                    // Both choices return the UI to OktaLogin, which dismisses the chooser. Only
                    // Confirm starts SSO with the chosen option.
                    _uiStateFlow.value = LoginUIState.OktaLogin
                    _loginEffect.emit(LoginEffect.OauthSso(action.oauthOption))
                }

                is OauthSsoDialogAction.Cancel -> {
                    _uiStateFlow.value = LoginUIState.OktaLogin
                }
            }
        }
    }

    fun loginOauthSso(authResult: OauthResult) {
        _loginStateFlow.value = LoginStateData(loginState = LoginState.LOADING)
        viewModelScope.launch {
            try {
                when (authResult) {
                    is OauthResult.Success -> {
                        // The token exchange and the SSO login run in sequence. A
                        // TalsaTecException from either one lands in the catch below, while other
                        // exception types are not caught here.
                        val result = getOauthTokenUseCase(authResult.tokenRequest)
                        // orgId is the empty string if getOauthConfig never succeeded in this
                        // saved state.
                        val userSsoLogin = result.toUserSsoLogin(orgId)
                        when (val apiResult = loginSsoUseCase(userSsoLogin)) {
                            is LoginSsoResult.Success -> {
                                loginSuccessful()
                            }

                            is LoginSsoResult.Error -> {
                                loginUnsuccessful(apiResult.message)
                            }
                        }
                    }

                    is OauthResult.Error -> {
                        loginUnsuccessful(authResult.message)
                    }
                }
            } catch (e: TalsaTecException) {
                // Only a fixed text is logged. The exception message goes to loginUnsuccessful,
                // and null there becomes an empty message.
                Timber.e("Error when logging in with sso")
                loginUnsuccessful(e.message)
            }
        }
    }
    //endregion

    enum class LoginState {
        /**
         * NONE is idle, LOADING is a request in flight, SUCCESSFUL and FAILED are login outcomes,
         * and FINISHED means the user left from the selection screen.
         */
        NONE, LOADING, SUCCESSFUL, FAILED, FINISHED
    }

    // org id saved state logic
    private var orgId: String
        get() = savedStateHandle.get(ARG_ORG) ?: ""
        /**
         * The value is stored in SavedStateHandle under ARG_ORG, so it survives recreation of the
         * view model. Reads fall back to an empty string when nothing is stored, and only this
         * class can write it.
         */
        private set(value) = savedStateHandle.set(ARG_ORG, value)

    /**
     * As a data class it compares by value, and StateFlow skips equal values. For example, two
     * NONE assignments in a row with no message notify collectors once.
     */
    data class LoginStateData(
        val loginState: LoginState = LoginState.NONE,
        val message: Message? = null
    )

    companion object {
        private const val ARG_ORG = "arg_org"

        // set the default mode to be used for the login screen
        private val DEFAULT_LOGIN_MODE = LoginUIState.SelectLoginType
    }

}
