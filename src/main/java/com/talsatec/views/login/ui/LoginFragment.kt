/*
 * Hosts the login screen as a Compose view inside a fragment and turns view-model state and
 * one-shot effects into UI and outside activities. Two activity-scoped view models drive it. State
 * flows and LiveData read in onCreateView decide what LoginScreenComposable draws. Effect flows
 * collected in setUpObservers start the server picker, the two-factor code screen, a browser for
 * MFA setup, or the AppAuth authorization flow. Each of those activities reports back through one
 * of three result launchers, which pass the outcome into the view models. newInstance supplies the
 * title, password-reset URL and debuggable flag that the lazy fields and the server picker read
 * from the arguments bundle.
 */
package com.talsatec.views.login.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsatec.network.launcher.IOauthLauncher
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.serverselection.ui.ServerSelectionActivity
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.login.model.OauthResult
import com.talsatec.views.login.state.LoginEffect
import com.talsatec.views.login.state.ServerSelectionEffect
import com.talsatec.views.login.ui.compose.KitmanLoginComponent
import com.talsatec.views.login.ui.compose.LoadingView
import com.talsatec.views.login.ui.compose.LoginTypeSelection
import com.talsatec.views.login.ui.compose.LoginView
import com.talsatec.views.login.ui.compose.OrgIdLoginComponent
import com.talsatec.views.login.viewmodel.LoginViewModel
import com.talsatec.views.login.viewmodel.LoginViewModel.LoginState
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModel
import com.talsatec.views.templateui.compose.BottomSheetContentComposable
import com.talsatec.views.templateui.compose.ConfirmDialogComposable
import com.talsatec.views.templateui.compose.OauthOptionsDialogCallback
import com.talsatec.views.templateui.compose.OauthOptionsDialogComposable
import com.talsatec.views.templateui.compose.SnackbarComposable
import com.talsatec.views.templateui.model.MfaDialogAction
import com.talsatec.views.templateui.model.OauthSsoDialogAction
import com.talsatec.views.templateui.state.LoginUIState
import com.talsatec.views.templateui.R as TemplateUiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import timber.log.Timber

/**
 * Hilt fills the injected fields when the fragment attaches, so they are ready before any view or
 * effect code runs. oauthLauncher is used only in handleLoginEffect, and authorizationService
 * there and in onDestroy.
 */
@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    @Inject
    lateinit var authorizationService: AuthorizationService

    @Inject
    lateinit var oauthLauncher: IOauthLauncher

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with anything else in that activity that requests it.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    private val serverSelectionSharedViewModel: ServerSelectionSharedViewModel by activityViewModels()

    /**
     * Read once, on first access; missing arguments or a missing key give an empty title.
     */
    private val title: String by lazy {
        arguments?.getString("arg_title") ?: ""
    }

    /**
     * Falls back to an empty string when absent; it is used only by the forgot-password action of
     * the account login form.
     */
    private val apiResetPasswordURL: String by lazy {
        arguments?.getString("arg_api_reset_password_url") ?: ""
    }

    /**
     * The result launchers are property initializers because registration must happen before the
     * fragment is created. A cancelled picker, or one that returns no selected-server extra,
     * leaves the current server unchanged.
     */
    private val serverSelectionResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("KEY_EXTRA_KITMAN_SELECTED_SERVER")?.let {
                    serverSelectionSharedViewModel.onServerChanged(it)
                }
            }
        }

    /**
     * Completes login only when the two-factor screen returns OK with its validated flag set. Any
     * other outcome, including a missing flag, does nothing here, so the login state stays as it
     * was.
     */
    private val activityResultLauncher =
        registerForActivityResult(StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    if (intent.getBooleanExtra(
                            "arg_two_factor_code_validated",
                            false,
                        )
                    ) {
                        loginViewModel.loginSuccessful()
                    }
                }
            }
        }

    /**
     * Handles the AppAuth redirect. A null data intent or a non-OK result is ignored. Otherwise a
     * parsed authorization response becomes a token-exchange request and is passed on as a
     * success.
     */
    private val oauthResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            result.data?.let { intentData ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val tokenExchangeRequest =
                        AuthorizationResponse.fromIntent(intentData)?.createTokenExchangeRequest()

                    if (tokenExchangeRequest != null) {
                        loginViewModel.loginOauthSso(
                            OauthResult.Success(
                                tokenExchangeRequest
                            )
                        )
                    } else {
                        // Reached when the intent carries no authorization response. A missing or
                        // blank description, for example " ", falls back to the generic error
                        // string.
                        val exception = AuthorizationException.fromIntent(intentData)
                        loginViewModel.loginOauthSso(
                            OauthResult.Error(
                                message =
                                exception?.errorDescription?.takeIf { it.isNotBlank() }
                                    ?: getString(R.string.error_generic),
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Enabled from the start, so every back press while the view is attached goes to the view
     * model instead of to the default back handling.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loginViewModel.onBackClick()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it needs viewLifecycleOwner, which exists only once onCreateView has
        // returned a view.
        setUpObservers()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning from the browser, the server picker or the code
        // screen records another screen view.
        loginViewModel.loginScreenViewedAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same callback object is added again for each new view in setUpObservers, so it is
        // detached when the view goes.
        backPressedCallback.remove()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The injected authorization service is disposed with the fragment, not with each view,
        // so a recreated view can still launch OAuth.
        authorizationService.dispose()
    }

    private fun setUpObservers() {
        val lifecycleOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(lifecycleOwner, backPressedCallback)
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectObservers()
        }
    }

    private fun CoroutineScope.collectObservers() {
        // Each flow gets its own child coroutine, so the two are collected at the same time.
        // collectLatest would cancel an unfinished handler when a newer effect arrives, though
        // both handlers return without suspending.
        launch {
            serverSelectionSharedViewModel.serverSelectionEffectFlow.collectLatest { effect ->
                handleServerSelectionEffect(effect)
            }
        }

        launch {
            loginViewModel.loginEffect.collectLatest { effect ->
                handleLoginEffect(effect)
            }
        }
    }

    private fun handleServerSelectionEffect(effect: ServerSelectionEffect) {
        when (effect) {
            is ServerSelectionEffect.SelectServer -> {
                // requireArguments throws if the fragment was built without arguments. newInstance
                // always sets them, and a missing debuggable flag counts as false.
                val intent = Intent(requireContext(), ServerSelectionActivity::class.java)
                intent.putExtras(
                    ServerSelectionActivity.launchBundle(
                        effect.serverName,
                        effect.serverList,
                        requireArguments().getBoolean("ARG_IS_DEBUGGABLE", false),
                    ),
                )
                serverSelectionResultLauncher.launch(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole screen is a single ComposeView. State is read from the view models here and
        // passed down rather than stored in the fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    val snackbarHostState = remember { SnackbarHostState() }
                    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
                    // LiveData and flows both become Compose state, so a new server name, login
                    // state, UI state or sheet flag recomposes the screen.
                    // collectAsStateWithLifecycle stops collecting while the view lifecycle is
                    // below started.
                    val currentServer = serverSelectionSharedViewModel.currentServerLiveData.observeAsState()
                    val loginState = loginViewModel.loginStateFlow.collectAsStateWithLifecycle()
                    val uiState = loginViewModel.uiStateFlow.collectAsStateWithLifecycle()
                    val showBottomSheet =
                        loginViewModel.showBottomSheetStateFlow.collectAsStateWithLifecycle()
                    val coroutineScope = rememberCoroutineScope()
                    val bottomSheetState =
                        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

                    // Keyed on the flag, so the sheet is shown or hidden again only when the view
                    // model's value changes.
                    LaunchedEffect(showBottomSheet.value) {
                        if (showBottomSheet.value) coroutineScope.launch { bottomSheetState.show() } else {
                            coroutineScope.launch { bottomSheetState.hide() }
                        }
                    }

                    ModalBottomSheetLayout(
                        sheetContent = {
                            BottomSheetContentComposable(
                                title = stringResource(id = R.string.forgot_org_id),
                                content = stringResource(id = R.string.org_id_is_in_email),
                            ) {
                                // Closing goes through the view model, which owns the sheet flag;
                                // hiding the sheet state directly would leave that flag out of
                                // step.
                                loginViewModel.onCloseBottomSheetClick()
                            }
                        },
                        sheetState = bottomSheetState,
                        sheetBackgroundColor = Color.Transparent,
                    ) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                            snackbarHost = { snackbarHostState ->
                                loginState.value.message?.let { message ->
                                    SnackbarHost(snackbarHostState) { snackbarData ->
                                        Box(
                                            modifier =
                                                Modifier.padding(
                                                    dimensionResource(id = TemplateUiR.dimen.snackbar_card_padding),
                                                ),
                                        ) {
                                            com.talsatec.views.templateui.compose.SnackbarComposable(
                                                state = snackbarHostState,
                                                type = message.type,
                                                title = snackbarData.message,
                                                description = message.description.ifEmpty { null },
                                                link = message.link,
                                            )
                                        }
                                    }

                                    // Keyed on Unit, so it starts once each time this branch
                                    // enters composition, not on every recomposition.
                                    LaunchedEffect(Unit) {
                                        snackbarHostState.showMessageSnackbar(message, this@LoginFragment)
                                    }
                                }
                            },
                        ) { padding ->
                            LoginScreenComposable(
                                loginState.value,
                                currentServer.value,
                                padding,
                                uiState.value,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun LoginScreenComposable(
        data: LoginViewModel.LoginStateData,
        serverName: String?,
        paddingValues: PaddingValues,
        loginUIState: LoginUIState,
    ) {
        // Username and password are kept only across recompositions. The org ID uses
        // rememberSaveable, so it also survives recreation of the activity, such as a rotation.
        val userName = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val orgId = rememberSaveable { mutableStateOf("") }

        // LOADING, SUCCESSFUL and FINISHED replace the whole form. Only FAILED and NONE show the
        // login view, so a failed attempt returns the user to the same form.
        when (data.loginState) {
            LoginState.LOADING -> {
                LoadingView()
            }

            LoginState.FAILED, LoginState.NONE -> {
                LoginView(
                    title,
                    serverName ?: "",
                    { serverSelectionSharedViewModel.onChangeServerClick() },
                    paddingValues,
                ) {
                    when (loginUIState) {
                        is LoginUIState.SelectLoginType -> {
                            LoginTypeSelection(
                                onKitmanLoginClick = {
                                    loginViewModel.onKitmanLoginClick()
                                },
                                onOktaLoginClick = {
                                    loginViewModel.onOktaLoginClick()
                                },
                            )
                            // The fields are cleared whenever type selection is shown, so going
                            // back and picking a form starts it empty.
                            userName.value = ""
                            password.value = ""
                            orgId.value = ""
                        }

                        is LoginUIState.KitmanLogin -> {
                            KitmanLoginComponent(
                                userNameValue = userName.value,
                                passwordValue = password.value,
                                userNameChange = { userName.value = it },
                                passwordChange = { password.value = it },
                                onLoginClick = { user, pass ->
                                    loginViewModel.onKitmanLoginSubmit(user, pass)
                                },
                            ) {
                                // The reset URL comes from the arguments and opens in whichever
                                // app handles ACTION_VIEW for it.
                                val url = apiResetPasswordURL
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        }

                        is LoginUIState.OktaLogin -> {
                            OrgIdLoginComponent(
                                orgId = orgId.value,
                                onOrgIdChange = { orgId.value = it },
                                onSubmit = { orgValue ->
                                    loginViewModel.getOauthConfig(orgValue)
                                },
                            ) {
                                loginViewModel.onForgotOrgIdClick()
                            }
                        }

                        is LoginUIState.MfaSetupRequired -> {
                            // Both choices go back to the view model as MfaDialogAction values;
                            // confirm carries the authorization URL held by this UI state.
                            ConfirmDialogComposable(
                                text = loginUIState.message,
                                onConfirm = {
                                    loginViewModel.handleMfaSetupDialogAction(
                                        MfaDialogAction.Confirm(
                                            loginUIState.authorizationUrl,
                                        ),
                                    )
                                },
                                onDismiss = {
                                    loginViewModel.handleMfaSetupDialogAction(MfaDialogAction.Cancel)
                                },
                            )
                        }

                        is LoginUIState.MultipleOauthSso -> {
                            // Lists the OAuth options from the UI state. Picking one sends it back
                            // as a Confirm action, and dismissing sends Cancel.
                            OauthOptionsDialogComposable(
                                oauthOptions = loginUIState.oauthOptions,
                                callbacks =
                                    OauthOptionsDialogCallback(
                                        onDismiss = {
                                            loginViewModel.handleOauthSsoDialogAction(
                                                OauthSsoDialogAction.Cancel,
                                            )
                                        },
                                        onItemClick = {
                                            loginViewModel.handleOauthSsoDialogAction(
                                                OauthSsoDialogAction.Confirm(it),
                                            )
                                        },
                                    ),
                            )
                        }
                    }
                }
            }

            LoginState.SUCCESSFUL -> {
                // Success draws nothing; only a debug log line is written.
                Timber.d("LOGIN SUCCESSFUL user: ${userName.value}")
            }

            LoginState.FINISHED -> {
                // FINISHED ends the host activity from within composition, which closes the login
                // flow as a whole.
                requireActivity().finish()
            }
        }
    }

    private fun handleLoginEffect(effect: LoginEffect) {
        when (effect) {
            is LoginEffect.MfaSetupRequired -> {
                // Opens the MFA setup URL in an external viewer. If no app can handle it, the
                // failure is reported as an unsuccessful login with the generic error text.
                try {
                    val shareIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(effect.authorizationUrl),
                        )
                    requireContext().startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Error when opening external browser")
                    loginViewModel.loginUnsuccessful(
                        getString(R.string.error_generic),
                    )
                }
            }

            is LoginEffect.MfaCodeRequired -> {
                // The code screen reports back through activityResultLauncher, which completes
                // login only on a validated code.
                val intent = Intent(requireContext(), TwoFactorCodeActivity::class.java)
                activityResultLauncher.launch(intent)
            }

            is LoginEffect.OauthSso -> {
                try {
                    // oauthLauncher builds the AppAuth request for the chosen option, and
                    // authorizationService turns it into the intent whose result arrives in
                    // oauthResultLauncher.
                    val authorizationRequest =
                        oauthLauncher.getAuthorizationIntent(effect.oauthOption)
                    oauthResultLauncher.launch(
                        authorizationService.getAuthorizationRequestIntent(
                            authorizationRequest,
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Error when opening external browser")
                    loginViewModel.loginUnsuccessful(
                        getString(R.string.error_generic),
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            apiResetPasswordURL: String,
            isDebuggable: Boolean,
        ): LoginFragment {
            // These keys must match the ones read by the lazy fields and
            // handleServerSelectionEffect; otherwise those reads fall back to empty strings and
            // false.
            return LoginFragment().apply {
                arguments =
                    bundleOf(
                        "arg_title" to title,
                        "arg_api_reset_password_url" to apiResetPasswordURL,
                        "ARG_IS_DEBUGGABLE" to isDebuggable,
                    )
            }
        }
    }
}
