/*
 * Checks a two-factor code with the unauthorized user store and, on success, completes the local
 * login. It reuses the auth token that userSessionController already holds, so an earlier login
 * step must have stored it. A 2xx response with a session and a stored token becomes a NewSession
 * passed to userManagerLogin. Every non-2xx status, with no special case for 403 or 404, goes to
 * the error-body parsing. An IOException gives the generic retry message.
 */
package com.talsatec.network.usecase

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.SessionResponse
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.model.LoginError
import com.talsatec.network.model.NewSession
import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore
import com.talsatec.resources.android.R
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class LoginTwoFactorCodeUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    private val unauthorizedUserStore: IUnauthorizedUserStore,
    private val appResourceProvider: IAppResourceProvider,
    private val userManagerLogin: IUserManagerLogin,
    private val userSessionController: UserSessionController
) {

    suspend operator fun invoke(twoFactorAuth: TwoFactorAuth): TwoFactorResult = withContext(dispatcher) {
        try {
            val response = unauthorizedUserStore.validateTwoFactorCode(twoFactorAuth)
            if (response.isSuccessful) {
                handleSuccessfulResponse(response)
            } else {
                // Unlike the SSO flow, no status code gets a fixed message; a 403, for example,
                // shows whatever the server's error JSON says.
                handleErrorResponse(response)
            }
        } catch (e: IOException) {
            Timber.e(e, "Error when logging in with two factor")
            TwoFactorResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        }
    }

    private suspend fun handleSuccessfulResponse(response: Response<SessionResponse>): TwoFactorResult {
        val session = response.body()?.session
        // The token is read from the stored session, not from response headers; only null is
        // rejected here, so an empty stored token still passes.
        val authToken = userSessionController.getAuthToken()

        if (authToken == null || session == null) {
            return TwoFactorResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        }

        // No TSO token data is passed in this flow, only the session and the stored token.
        val newSession = NewSession(session = session, ipAuthToken = authToken)

        // This when is exhaustive over LoginResult without an else, so both credential errors map
        // to access denied and a new result value must be added here.
        return when (userManagerLogin.loginTalsaTec(newSession = newSession)) {
            LoginResult.SUCCESS -> TwoFactorResult.Success
            LoginResult.ERROR_ATHLETE_CREDENTIALS,
            LoginResult.ERROR_STAFF_CREDENTIALS -> TwoFactorResult.Error(appResourceProvider.getString(R.string.label_access_denied_please_contact_your_admin))
            LoginResult.ERROR_GENERAL -> TwoFactorResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        }
    }

    private fun handleErrorResponse(response: Response<SessionResponse>): TwoFactorResult.Error {
        // Reading the body can throw IOException, which the try in invoke turns into the generic
        // message; the body can be consumed only once.
        val errorResponse = response.errorBody()?.string()
        val errorBody: LoginError? = try {
            gson.fromJson(errorResponse, LoginError::class.java)
        } catch (e: JsonParseException) {
            Timber.e("Error when parsing login error response")
            null
        }
        val errorMessage = errorBody?.error
        // A null, empty or whitespace-only server message falls back to the localized generic
        // text.
        return if (errorMessage.isNullOrBlank()) {
            TwoFactorResult.Error(appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later))
        } else {
            TwoFactorResult.Error(errorMessage)
        }
    }
}
