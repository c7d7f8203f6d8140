/*
 * Runs LoginViewModel and TwoFactorCodeViewModel on Robolectric with the real stores, use cases
 * and network helpers. They talk to a BackendStandIn that is started for each test, and its URL is
 * put in a system property before the controllers are created. Only the user manager and the
 * analytics are replaced. The signedIn object stores the session token and publishes the user, as
 * a finished login would. Each test subscribes for a one-time effect before the action that emits
 * it. It then spins the main looper with idleUntil until the work on Dispatchers.IO has reported
 * back.
 */
package com.talsatec.views.login.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.User
import com.talsatec.data.common.provider.AppResourceProvider
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator
import com.talsatec.kiosk_android.networking.NetworkHelper
import com.talsatec.network.FakeAndroidKeyStore
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.analytics.login.ILoginAnalytics
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.common.api.NullableBox
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.di.NetworkModule
import com.talsatec.network.model.LocalNetworkFeatureFlags
import com.talsatec.network.model.NewSession
import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.network.provider.UnauthorizedUserApiCreator
import com.talsatec.network.service.AuthorizationServiceProvider
import com.talsatec.network.store.login.LoginStore
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore
import com.talsatec.network.usecase.GetOauthConfigUseCase
import com.talsatec.network.usecase.GetOauthTokenUseCase
import com.talsatec.network.usecase.LoginSsoUseCase
import com.talsatec.network.usecase.LoginTalsaTecUseCase
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase
import com.talsatec.stubs.backend.BackendStandIn
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.login.state.LoginEffect
import com.talsatec.views.login.state.TwoFactorCodeEffect
import com.talsatec.views.login.utility.AnalyticsManager
import com.talsatec.views.login.utility.IViewFirebaseAnalytics
import com.talsatec.views.login.viewmodel.LoginViewModel.LoginState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The login and two-factor view models through the real use cases against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val resources = AppResourceProvider(context)
    private val gson = NetworkModule.providesGson()
    /**
     * Started in setUp and shut down in tearDown, so each test gets a new server.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var sessionController: UserSessionController
    private lateinit var urls: NetworkUrlController
    private lateinit var networkHelper: NetworkHelper

    /**
     * Takes the place of the user manager, and the same object goes to the password, SSO and
     * two-factor use cases. loginTalsaTec stores the new session's token in sessionController and
     * pushes the user into box. It always reports SUCCESS.
     */
    private val signedIn = object : IUserManagerLogin, ApiProvider.NullableBoxSubjectProvider<User> {
        // A BehaviorSubject replays the latest user to anyone who subscribes later.
        val box: BehaviorSubject<NullableBox<User>> = BehaviorSubject.create()

        override suspend fun loginTalsaTec(newSession: NewSession): LoginResult {
            sessionController.storeAuthToken(newSession.ipAuthToken)
            box.onNext(NullableBox.set(newSession.session.user))
            return LoginResult.SUCCESS
        }

        override fun nullableBoxSubject(): Subject<NullableBox<User>> = box
    }

    /**
     * A dynamic proxy that answers every ILoginAnalytics call with null, so the analytics calls
     * the view models make have no effect.
     */
    private val loginAnalytics = Proxy.newProxyInstance(
        ILoginAnalytics::class.java.classLoader, arrayOf(ILoginAnalytics::class.java)
    ) { _, _, _ -> null } as ILoginAnalytics

    private val firebase = object : IViewFirebaseAnalytics {
        override fun trackEvent(category: String, action: String, label: String, metadata: HashMap<String, String>?) = Unit
    }

    @Before
    fun setUp() {
        // The keystore is installed and the server URL is set before the session controller, URL
        // controller and network helper are created, so those are built with the property in
        // place.
        FakeAndroidKeyStore.install()
        backend = BackendStandIn().start()
        System.setProperty("talsatec.backend.url", backend.url)
        sessionController = UserSessionController(context)
        // Each test starts signed out, whatever token an earlier test left behind.
        sessionController.clearAuthToken()
        urls = NetworkUrlController(context)
        networkHelper = NetworkHelper(context, sessionController)
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // Removing the property keeps this test's server address out of later tests.
        System.clearProperty("talsatec.backend.url")
    }

    /**
     * Builds the view model from the real use cases, which share one LoginStore, and signedIn
     * serves as the user source for both password and SSO login.
     */
    private fun loginViewModel(): LoginViewModel {
        val loginStore = LoginStore(
            AsyncApiProvider(LogInKitmanApiCreator(urls, networkHelper), LogInKitmanApiCreator.networkUrlControllerBoxedProvider(urls))
        )
        return LoginViewModel(
            StringResourcesUtil(context),
            AnalyticsManager(firebase),
            LoginTalsaTecUseCase(Dispatchers.IO, gson, loginStore, resources, sessionController, signedIn),
            GetOauthConfigUseCase(Dispatchers.IO, loginStore, resources, LocalNetworkFeatureFlags(false)),
            GetOauthTokenUseCase(AuthorizationServiceProvider(context), resources),
            LoginSsoUseCase(Dispatchers.IO, gson, loginStore, resources, signedIn),
            SavedStateHandle(),
            loginAnalytics,
        )
    }

    /**
     * Starts collecting at once on the main thread and returns the first value as a Deferred. Call
     * it before the action that emits, so the collector is already waiting.
     */
    private fun <T> awaitFirst(flow: Flow<T>): Deferred<T> =
        CoroutineScope(Dispatchers.Main.immediate).async(start = CoroutineStart.UNDISPATCHED) { flow.first() }

    /**
     * Polls for up to 10 seconds. Each round runs the pending main looper tasks, so coroutines
     * resumed on the main dispatcher can go on, then sleeps 20 ms. The test fails if the condition
     * is still false at the end.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun passwordLoginChecksBlankFieldsItselfThenFollowsTheServer() {
        val viewModel = loginViewModel()

        // A password made only of spaces counts as blank. The state is checked straight after the
        // call, with no idling, so the view model must fail it without waiting for a server
        // answer.
        viewModel.onKitmanLoginSubmit("coach.harper", "   ")
        assertEquals(LoginState.FAILED, viewModel.loginStateFlow.value.loginState)
        assertEquals("Please complete all fields.", viewModel.loginStateFlow.value.message?.text)

        val mfa = awaitFirst(viewModel.loginEffect)
        // This user is expected to need a two-factor code. That answer becomes the MfaCodeRequired
        // effect and leaves the state at NONE rather than FAILED.
        viewModel.onKitmanLoginSubmit("dr.okafor", "Pitchside#Care9")
        idleUntil { mfa.isCompleted }
        assertEquals(LoginEffect.MfaCodeRequired, mfa.getCompleted())
        assertEquals(LoginState.NONE, viewModel.loginStateFlow.value.loginState)

        viewModel.onKitmanLoginSubmit("coach.harper", "Rovers-Kiosk-24")
        // The wait ends on any state other than LOADING, FAILED included, so the assertion below
        // reports a failed login instead of a timeout.
        idleUntil { viewModel.loginStateFlow.value.loginState != LoginState.LOADING }
        assertEquals(LoginState.SUCCESSFUL, viewModel.loginStateFlow.value.loginState)
    }

    @Test
    fun twoFactorCodeShowsTheServerErrorAndReportsAValidCode() {
        val loginViewModel = loginViewModel()
        val mfa = awaitFirst(loginViewModel.loginEffect)
        // The password step runs first because the server's validate route takes the token from a
        // sign-in that is waiting for two-factor. The two-factor requests are built over the same
        // sessionController.
        loginViewModel.onKitmanLoginSubmit("dr.okafor", "Pitchside#Care9")
        idleUntil { mfa.isCompleted }

        // The creator is used both as the API creator and, through authTokenBoxSubject, as the
        // token source for AsyncApiProvider.
        val creator = UnauthorizedUserApiCreator(urls, sessionController, networkHelper)
        val viewModel = TwoFactorCodeViewModel(
            LoginTwoFactorCodeUseCase(
                Dispatchers.IO, gson, UnauthorizedUserStore(AsyncApiProvider(creator, creator.authTokenBoxSubject)),
                resources, signedIn, sessionController,
            ),
            loginAnalytics,
        )

        // 000000 is expected to be rejected. Loading then ends with the server's message in the
        // state.
        viewModel.validateTwoFactorCode(TwoFactorAuth(code = "000000"))
        idleUntil { !viewModel.twoFactorCodeState.value.isLoading }
        assertTrue(viewModel.twoFactorCodeState.value.message.text.isNotBlank())

        viewModel.dismissSnackbar()
        assertTrue(viewModel.twoFactorCodeState.value.message.text.isEmpty())

        val validated = awaitFirst(viewModel.twoFactorCodeEffect)
        // The code from backend.twoFactorCode is expected to be accepted, which emits
        // CodeValidated.
        viewModel.validateTwoFactorCode(TwoFactorAuth(code = backend.twoFactorCode("dr.okafor")))
        idleUntil { validated.isCompleted }
        assertEquals(TwoFactorCodeEffect.CodeValidated, validated.getCompleted())
        // Waits for loading to end as well, so no request is still running when tearDown shuts the
        // server down.
        idleUntil { !viewModel.twoFactorCodeState.value.isLoading }
    }
}
