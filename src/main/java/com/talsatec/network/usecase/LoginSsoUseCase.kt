/*
 * Runs an SSO login on the injected dispatcher and turns the outcome into a LoginSsoResult, either
 * success or a user-facing message. invoke converts the UserSsoLogin, sends it through the login
 * store and branches on the HTTP response. A 2xx response goes to handleSuccessfulResponse, which
 * needs both an "X-auth_token" header and a session body before handing a NewSession to
 * userManagerLogin. 403 and 404 get fixed localized messages. Any other failure goes to
 * handleErrorResponse, which reads the server's error JSON, and an IOException anywhere in the
 * flow yields the generic retry message.
 */
package com.talsatec.network.usecase

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.SessionResponse
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.extension.parseTsoTokenData
import com.talsatec.network.extension.toLoginSsoSession
import com.talsatec.network.model.LoginError
import com.talsatec.network.model.NewSession
import com.talsatec.network.model.UserSsoLogin
import com.talsatec.network.store.login.ILoginStore
import com.talsatec.resources.android.R
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class LoginSsoUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    private val loginStore: ILoginStore,
    private val appResourceProvider: IAppResourceProvider,
    private val userManagerLogin: IUserManagerLogin,
) {

    suspend operator fun invoke(userSsoLogin: UserSsoLogin): LoginSsoResult {
        // The try sits inside withContext, so an IOException thrown while reading the error body
        // in handleErrorResponse is caught here too.
        return withContext(dispatcher) {
            try {
                val ssoSession = userSsoLogin.toLoginSsoSession()
                val loginResponse = loginStore.loginSso(ssoSession)

                if (loginResponse.isSuccessful) {
                    handleSuccessfulResponse(loginResponse)
                } else {
                    // 403 and 404 skip body parsing entirely; any other non-2xx code, for example
                    // 401 or 500, shows the server's own error text if it has one.
                    when (loginResponse.code()) {
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            LoginSsoResult.Error(appResourceProvider.getString(R.string.label_access_denied_please_contact_your_admin))
                        }

                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            LoginSsoResult.Error(appResourceProvider.getString(R.string.user_not_found))
                        }

                        else -> {
                            handleErrorResponse(loginResponse)
                        }
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Error when logging in with sso")
                LoginSsoResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
            }
        }
    }

    private suspend fun handleSuccessfulResponse(response: Response<SessionResponse>): LoginSsoResult {
        val headersResponse = response.headers()
        val authToken = headersResponse["X-auth_token"]
        val session = response.body()?.session
        // A blank header counts as missing, so a response with a session but an empty token still
        // fails with the generic message.
        if (authToken.isNullOrBlank() || session == null) {
            return LoginSsoResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        }

        // The TSO token data comes from the same response headers and travels with the session
        // into the local login.
        val tsoTokenDataManager = headersResponse.parseTsoTokenData()
        val newSession = NewSession(session = session, ipAuthToken = authToken, tsoAuthResult = tsoTokenDataManager)

        // The when has no else branch, so adding a LoginResult value breaks compilation until it
        // is mapped here; both credential errors share the access-denied text.
        return when (userManagerLogin.loginTalsaTec(newSession = newSession)) {
            LoginResult.SUCCESS -> LoginSsoResult.Success
            LoginResult.ERROR_ATHLETE_CREDENTIALS,
            LoginResult.ERROR_STAFF_CREDENTIALS-> LoginSsoResult.Error(appResourceProvider.getString(R.string.label_access_denied_please_contact_your_admin))
            LoginResult.ERROR_GENERAL -> LoginSsoResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        }
    }

    private fun handleErrorResponse(response: Response<SessionResponse>): LoginSsoResult.Error {
        // string() consumes the error body, so it can be read only once per response.
        val errorResponse = response.errorBody()?.string()
        val errorBody: LoginError? = try {
            // Gson returns null for a null or empty string rather than throwing, so a missing body
            // also falls through to the generic message.
            gson.fromJson(errorResponse, LoginError::class.java)
        } catch (e: JsonParseException) {
            Timber.e("Error when parsing login error response")
            null
        }
        val errorMessage = errorBody?.error
        return if (errorMessage.isNullOrBlank()) {
            LoginSsoResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        } else {
            LoginSsoResult.Error(errorMessage)
        }
    }

}
