/*
 * Drives the login, two-factor, SSO and session use cases over HTTP against a local backend
 * started fresh for each test, checking both their results and the state they leave behind. setUp
 * installs the in-memory key store, starts the backend, points the backend URL property at it and
 * builds the controllers and login store on top. tearDown stops the backend and clears the
 * property. The auth token in sessionController and the user published through signedIn are the
 * shared state the assertions read. Several tests depend on the order of their calls because each
 * step changes that token.
 */
package com.talsatec.network

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.User
import com.talsatec.data.common.provider.AppResourceProvider
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator
import com.talsatec.kiosk_android.networking.NetworkHelper
import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.login.LoginAnalytics
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.client.graphql.GraphQlClient
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.common.api.NullableBox
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.di.NetworkModule
import com.talsatec.network.interceptor.GraphQlInterceptor
import com.talsatec.network.model.LocalNetworkFeatureFlags
import com.talsatec.network.model.NewSession
import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.network.model.UserLogin
import com.talsatec.network.model.UserSsoLogin
import com.talsatec.network.prefs.TsoSharedPrefs
import com.talsatec.network.provider.UnauthorizedUserApiCreator
import com.talsatec.network.store.UserStore
import com.talsatec.network.store.graphql.GraphQlStore
import com.talsatec.network.store.login.LoginStore
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore
import com.talsatec.network.usecase.GetOauthConfigResult
import com.talsatec.network.usecase.GetOauthConfigUseCase
import com.talsatec.network.usecase.GetSessionUseCase
import com.talsatec.network.usecase.LoginKitmanResult
import com.talsatec.network.usecase.LoginSsoResult
import com.talsatec.network.usecase.LoginSsoUseCase
import com.talsatec.network.usecase.LoginTalsaTecUseCase
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase
import com.talsatec.network.usecase.SessionState
import com.talsatec.network.usecase.StoreGraphQlUserPermissionsUseCase
import com.talsatec.network.usecase.StoreTsoAuthUseCase
import com.talsatec.network.usecase.TwoFactorResult
import com.talsatec.network.userpermissions.UserPermissionController
import com.talsatec.resources.android.R
import com.talsatec.stubs.backend.BackendStandIn
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login, two-factor, SSO and session use cases through their stores against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAndSessionTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val resources = AppResourceProvider(context)
    private val gson = NetworkModule.providesGson()
    /**
     * Started in setUp; tests can shut it down early to make the server unreachable.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var sessionController: UserSessionController
    private lateinit var urls: NetworkUrlController
    private lateinit var networkHelper: NetworkHelper
    private lateinit var loginStore: LoginStore
    /**
     * Created with the test instance, but its methods use sessionController, which setUp assigns
     * before any use case can call them.
     */
    private val signedIn = SignedInUser()

    /** What the kiosk's user manager does with a new session: keeps the token and publishes the user. */
    private inner class SignedInUser : IUserManagerLogin, ApiProvider.NullableBoxSubjectProvider<User> {
        // A BehaviorSubject keeps the latest value, so tests read the signed-in user from value
        // after the call returns.
        val box: BehaviorSubject<NullableBox<User>> = BehaviorSubject.create()

        override suspend fun loginTalsaTec(newSession: NewSession): LoginResult {
            // A session that carries an athlete is refused before any token is stored or any user
            // is published.
            if (newSession.session.athlete != null) return LoginResult.ERROR_ATHLETE_CREDENTIALS
            sessionController.storeAuthToken(newSession.ipAuthToken)
            box.onNext(NullableBox.set(newSession.session.user))
            return LoginResult.SUCCESS
        }

        override fun nullableBoxSubject(): Subject<NullableBox<User>> = box
    }

    private val analytics = object : IMixPanelAnalytics {
        override fun trackEvent(eventName: String, properties: Map<String, String>) = Unit
        override fun identify(userId: String) = Unit
        override fun reset() = Unit
    }

    @Before
    fun setUp() {
        // Registered before the controllers below are created, so any of them that ask for the
        // AndroidKeyStore provider find it.
        FakeAndroidKeyStore.install()
        backend = BackendStandIn().start()
        // Set before NetworkUrlController is created; serverIsPickedFromALinkAndKept expects its
        // API URL to equal backend.url.
        System.setProperty("talsatec.backend.url", backend.url)
        sessionController = UserSessionController(context)
        // The token outlives controller instances, as the session test shows, so it is cleared to
        // keep one test's login from leaking into the next.
        sessionController.clearAuthToken()
        urls = NetworkUrlController(context)
        networkHelper = NetworkHelper(context, sessionController)
        loginStore = LoginStore(
            AsyncApiProvider(LogInKitmanApiCreator(urls, networkHelper), LogInKitmanApiCreator.networkUrlControllerBoxedProvider(urls))
        )
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // Clearing the property keeps later tests from resolving the URL of a server that is
        // already stopped.
        System.clearProperty("talsatec.backend.url")
    }

    /**
     * Creates a new use case per call, all sharing the same store, session controller and
     * signedIn, so state carries over between logins.
     */
    private fun passwordLogin() = LoginTalsaTecUseCase(Dispatchers.IO, gson, loginStore, resources, sessionController, signedIn)

    /**
     * Resolves a string resource, so expected errors match the localized messages the use cases
     * return.
     */
    private fun text(id: Int) = context.getString(id)

    @Test
    fun passwordLoginReadsEachServerAnswer() = runBlocking {
        // The calls run in this order on purpose: each step sets or clears the token the next one
        // checks, and the server is stopped only at the end.
        val login = passwordLogin()

        assertEquals(
            LoginKitmanResult.Error.General(text(R.string.label_username_or_password_incorrect)),
            login(UserLogin("coach.harper", "not-the-password"))
        )
        // A rejected password leaves no token stored.
        assertNull(sessionController.getAuthToken())

        assertEquals(LoginKitmanResult.Success, login(UserLogin("coach.harper", "Rovers-Kiosk-24")))
        // The first !! unwraps the box and the second the user inside it; both must be set on the
        // success path.
        assertEquals("Harper", signedIn.box.value!!.value!!.lastName)
        assertNotNull(sessionController.getAuthToken())

        // 401 with mfa_code_required: the pre-MFA token is kept for the code step
        sessionController.clearAuthToken()
        assertEquals(LoginKitmanResult.Error.MfaCodeRequired, login(UserLogin("dr.okafor", "Pitchside#Care9")))
        // The token was cleared just before, so this one can only come from the MFA-required
        // reply.
        assertNotNull(sessionController.getAuthToken())

        // The cast fails the test with a ClassCastException if any other result comes back.
        val setup = login(UserLogin("physio.lind", "Recovery-Lane-31")) as LoginKitmanResult.Error.MfaSetupRequired
        // The setup link is expected on the same backend, under its mfa/setup path.
        assertTrue(setup.authorizationUrl.startsWith(backend.url + "mfa/setup"))

        // 403: an inactive account
        assertEquals(
            LoginKitmanResult.Error.General(text(R.string.label_access_denied_please_contact_your_admin)),
            login(UserLogin("former.analyst", "Old-Season-19"))
        )

        // With the server stopped, the connection failure maps to the generic try-again-later
        // error rather than a credentials message.
        backend.shutdown()
        assertEquals(
            LoginKitmanResult.Error.General(text(R.string.label_an_error_occurred_please_try_again_later)),
            login(UserLogin("coach.harper", "Rovers-Kiosk-24"))
        )
    }

    @Test
    fun twoFactorCodeCompletesTheLoginWithThePreMfaToken() = runBlocking {
        // Leaves the pre-MFA token in sessionController, which the creator below is built with.
        assertEquals(LoginKitmanResult.Error.MfaCodeRequired, passwordLogin()(UserLogin("dr.okafor", "Pitchside#Care9")))
        val creator = UnauthorizedUserApiCreator(urls, sessionController, networkHelper)
        val validate = LoginTwoFactorCodeUseCase(
            Dispatchers.IO, gson, UnauthorizedUserStore(AsyncApiProvider(creator, creator.authTokenBoxSubject)),
            resources, signedIn, sessionController
        )

        // A wrong code gives an Error result without throwing, and the next attempt with the right
        // code still succeeds.
        assertTrue(validate(TwoFactorAuth(code = "000000")) is TwoFactorResult.Error)
        // The backend supplies the code it expects for that account, and success then publishes
        // that user.
        assertEquals(TwoFactorResult.Success, validate(TwoFactorAuth(code = backend.twoFactorCode("dr.okafor"))))
        assertEquals("Okafor", signedIn.box.value!!.value!!.lastName)
    }

    @Test
    fun ssoExchangesTheCodeForAnIdTokenAndLogsIn() = runBlocking {
        // The same organisation id is used for the SSO logins below. The result must be a single
        // option for the cast to pass.
        val config = GetOauthConfigUseCase(Dispatchers.IO, loginStore, resources, LocalNetworkFeatureFlags(false))("101")
        val option = (config as GetOauthConfigResult.Success.Single).oauthOption

        // What the browser and AppAuth do: authorize, follow the redirect's code to the token endpoint
        val http = OkHttpClient.Builder().followRedirects(false).sslSocketFactory(backend.tls.sslSocketFactory(), backend.tls.trustManager).build()
        val redirectUri = "com.talsatec.kiosk_android://callback"
        val nonce = "nonce-1234"
        // Carries the parameters of an authorization-code request. The nonce sent here is the one
        // passed to the login below.
        val authorize = option.authorizeUri.toHttpUrl().newBuilder().addQueryParameter("client_id", option.clientId)
            .addQueryParameter("redirect_uri", redirectUri).addQueryParameter("response_type", "code")
            .addQueryParameter("scope", "openid email profile").addQueryParameter("nonce", nonce).build()
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val code = Uri.parse(location).getQueryParameter("code")!!
        val tokenBody = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("client_id", option.clientId).add("redirect_uri", redirectUri).build()
        // Exchanges the code at the token endpoint and reads id_token from the JSON body.
        val idToken = http.newCall(Request.Builder().url(option.tokenUri).post(tokenBody).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("id_token") }

        val loginSso = LoginSsoUseCase(Dispatchers.IO, gson, loginStore, resources, signedIn)
        assertEquals(LoginSsoResult.Success, loginSso(UserSsoLogin("101", idToken, nonce)))
        assertEquals("Bergmann", signedIn.box.value!!.value!!.lastName)
        // 401: the same id token again; 404: an organisation the server does not know
        assertEquals(LoginSsoResult.Error("The id token was already used"), loginSso(UserSsoLogin("101", idToken, nonce)))
        // An unknown organisation maps to the localized user_not_found text instead.
        assertEquals(LoginSsoResult.Error(text(R.string.user_not_found)), loginSso(UserSsoLogin("999", idToken, nonce)))
    }

    @Test
    fun sessionAndPermissionsReadWithTheKeptTokenUntilItIsStaleOrCleared() = runBlocking {
        assertEquals(LoginKitmanResult.Success, passwordLogin()(UserLogin("coach.harper", "Rovers-Kiosk-24")))
        val token = sessionController.getAuthToken()!!
        // The token is kept across controller instances, and formatted for an Authorization header on request
        assertEquals(token, UserSessionController(context).getAuthToken())
        // Worked example: a stored token abc would come back as "Basic YWJj".
        assertEquals("Basic " + java.util.Base64.getEncoder().encodeToString(token.toByteArray()), sessionController.getAuthToken(true))

        val creator = UnauthorizedUserApiCreator(urls, sessionController, networkHelper)
        // Builds a fresh API from the creator on each api() call, passing null to createApi.
        val apiProvider = object : ApiProvider<TalsaTecAPI, User> {
            override suspend fun api() = creator.createApi(null)
        }
        // Mode 0 is Context.MODE_PRIVATE. A separate preference file keeps this test's TSO values
        // apart from the app's.
        val tsoPrefs = TsoSharedPrefs(context.getSharedPreferences("tso_test", 0))
        val getSession = GetSessionUseCase(
            Dispatchers.IO, UserStore(apiProvider), sessionController, StoreTsoAuthUseCase(tsoPrefs, LoginAnalytics(analytics))
        )
        val permissions = StoreGraphQlUserPermissionsUseCase(
            GraphQlStore(GraphQlClient(NetworkModule.providesApolloClient(urls, GraphQlInterceptor(urls, sessionController, networkHelper))))
        )

        // The cast fails the test unless the session was refreshed.
        val refreshed = getSession() as SessionState.Refreshed
        assertEquals(token, refreshed.newSession.ipAuthToken)
        // The refresh is expected to have made StoreTsoAuthUseCase write a base API URL on the
        // backend.
        assertTrue(tsoPrefs.baseApiUrl.startsWith(backend.url))
        assertTrue(permissions(FetchPermissionsQuery()))
        assertTrue(UserPermissionController.userHasPermission("kiosk-workload"))

        // 401 on a token the server no longer knows
        sessionController.storeAuthToken("stale-token")
        // A token the server does not know gives Unauthorized rather than an exception, and the
        // permission fetch then reports false.
        assertEquals(SessionState.Unauthorized, getSession())
        assertFalse(permissions(FetchPermissionsQuery()))

        sessionController.clearAuthToken()
        assertNull(sessionController.getAuthToken())
        // With no token at all, the session is also Unauthorized.
        assertEquals(SessionState.Unauthorized, getSession())
    }

    @Test
    fun serverIsPickedFromALinkAndKept() {
        assertEquals(NetworkUrlController.SERVER_NAME_EU, urls.networkServer)
        val picked = urls.getNetworkServerFromLink(Uri.parse("https://link.example/open?region=u7s8"))!!
        // The picked server is stored, so a new controller built on the same context reads it
        // back.
        urls.updateSelectedServer(picked)

        assertEquals("u7s8", NetworkUrlController(context).networkServer)
        assertEquals("u7s8", urls.networkServerSubject.value)
        // A region the controller does not know gives null rather than a server.
        assertNull(urls.getNetworkServerFromLink(Uri.parse("https://link.example/open?region=zz99")))
        // The API URL still resolves to the local backend after the pick, because of the property
        // set in setUp.
        assertEquals(backend.url, urls.networkURL.apiURL)
    }
}
