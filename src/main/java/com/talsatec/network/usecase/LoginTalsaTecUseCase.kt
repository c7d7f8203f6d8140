/*
 * Performs a credential login on the injected dispatcher and turns every handled outcome into a
 * LoginKitmanResult. invoke sends the UserLogin through loginStore and branches on the HTTP
 * status. A 401 goes to handleUnauthorizedError, which parses the error body with Gson to detect
 * MFA states. A 403 or any other failure becomes a General error with localized text. A success
 * goes to handleSuccessfulResponse, which builds a NewSession and hands it to userManagerLogin.
 * The class keeps no mutable state; its side effects go through userSessionController and
 * userManagerLogin.
 */
package com.talsatec.network.usecase

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.SessionResponse
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.extension.parseTsoTokenData
import com.talsatec.network.extension.toSessionLogin
import com.talsatec.network.model.LoginError
import com.talsatec.network.model.LoginErrorCode
import com.talsatec.network.model.NewSession
import com.talsatec.network.model.UserLogin
import com.talsatec.network.store.login.ILoginStore
import com.talsatec.resources.android.R
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class LoginTalsaTecUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    private val loginStore: ILoginStore,
    private val appResourceProvider: IAppResourceProvider,
    private val userSessionController: UserSessionController,
    private val userManagerLogin: IUserManagerLogin,
) {
    /**
     * withContext wraps the whole body, so the request and both handlers run on the injected
     * dispatcher, and each branch leaves through return@withContext.
     */
    suspend operator fun invoke(userLogin: UserLogin): LoginKitmanResult = withContext(dispatcher) {
        try {
            // Only IOException is caught below; any other exception from the login call or the
            // handlers propagates to the caller.
            val response = loginStore.login(sessionLogin = userLogin.toSessionLogin())

            if (!response.isSuccessful) {
                // Only non-2xx codes reach this when; a 500, for example, falls through to else
                // and yields the generic try-again message.
                when (response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // A 401 is not always a wrong password, because the body may signal an MFA
                        // step, so it is parsed instead of being mapped to a fixed message.
                        return@withContext handleUnauthorizedError(response)
                    }

                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        return@withContext LoginKitmanResult.Error.General(
                            message = appResourceProvider.getString(
                                stringResId = R.string.label_access_denied_please_contact_your_admin
                            )
                        )
                    }

                    else -> {
                        return@withContext LoginKitmanResult.Error.General(
                            message = appResourceProvider.getString(
                                stringResId = R.string.label_an_error_occurred_please_try_again_later,
                            )
                        )
                    }
                }
            } else {
                return@withContext handleSuccessfulResponse(response)
            }
        } catch (ioException: IOException) {
            Timber.e(ioException, "Error when logging in with user credentials")
            return@withContext LoginKitmanResult.Error.General(
                message = appResourceProvider.getString(
                    stringResId = R.string.label_an_error_occurred_please_try_again_later
                )
            )
        }
    }

    private suspend fun handleSuccessfulResponse(response: Response<SessionResponse>): LoginKitmanResult {
        // A success needs both a non-blank auth token header and a non-null session in the body; a
        // 2xx response missing either is reported as a general error.
        val authToken = response.headers()["X-auth_token"]
        val session = response.body()?.session

        return if (authToken.isNullOrBlank() || session == null) {
            LoginKitmanResult.Error.General(
                message = appResourceProvider.getString(
                    stringResId = R.string.label_an_error_occurred_please_try_again_later
                )
            )
        } else {
            // The NewSession combines the body's session, the header token and whatever
            // parseTsoTokenData reads from the same headers.
            val tsoTokenData = response.headers().parseTsoTokenData()
            val newSession = NewSession(
                session = session,
                ipAuthToken = authToken,
                tsoAuthResult = tsoTokenData
            )

            // This when is used as a value and so must cover every LoginResult; both credential
            // errors reuse the access-denied text that an HTTP 403 also gets.
            when (userManagerLogin.loginTalsaTec(newSession = newSession)) {
                LoginResult.SUCCESS -> {
                    LoginKitmanResult.Success
                }

                LoginResult.ERROR_ATHLETE_CREDENTIALS,
                LoginResult.ERROR_STAFF_CREDENTIALS -> {
                    LoginKitmanResult.Error.General(
                        message = appResourceProvider.getString(
                            stringResId = R.string.label_access_denied_please_contact_your_admin,
                        )
                    )
                }

                LoginResult.ERROR_GENERAL -> {
                    LoginKitmanResult.Error.General(
                        message = appResourceProvider.getString(
                            stringResId = R.string.label_an_error_occurred_please_try_again_later,
                        )
                    )
                }
            }
        }
    }

    private fun handleUnauthorizedError(response: Response<SessionResponse>): LoginKitmanResult.Error {
        // A response body can be read only once. With no error body the string is null, and Gson
        // returns null for null input, so control reaches the null branch below.
        val errorReason = response.errorBody()?.string()

        val errorObject: LoginError? = try {
            gson.fromJson(errorReason, LoginError::class.java)
        } catch (e: JsonParseException) {
            Timber.e("Error when parsing login error response")
            null
        }

        // A null errorCode means bad credentials, whether the body was missing, could not be
        // parsed, or had no code.
        return when (errorObject?.errorCode) {
            null -> {
                LoginKitmanResult.Error.General(
                    message = appResourceProvider.getString(
                        stringResId = R.string.label_username_or_password_incorrect,
                    )
                )
            }

            LoginErrorCode.MFA_CODE_REQUIRED -> {
                // The token comes from the 401 response headers. It is stored only when non-blank;
                // otherwise the MFA step is not reported and a general error is returned.
                val authToken = response.headers()["X-auth_token"]
                if (!authToken.isNullOrBlank()) {
                    userSessionController.storeAuthToken(
                        token = authToken,
                    )
                    LoginKitmanResult.Error.MfaCodeRequired
                } else {
                    LoginKitmanResult.Error.General(
                        message = appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later)
                    )
                }
            }

            LoginErrorCode.MFA_SETUP_REQUIRED -> {
                // The isNullOrBlank check lets authorisationUrl pass as non-null. The message
                // shown is the server's own error text, not a string resource.
                if (!errorObject.authorisationUrl.isNullOrBlank()) {
                    LoginKitmanResult.Error.MfaSetupRequired(
                        message = errorObject.error,
                        authorizationUrl = errorObject.authorisationUrl,
                    )
                } else {
                    LoginKitmanResult.Error.General(
                        message = appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later)
                    )
                }
            }

            // A code the server sends that the app does not handle gets the generic try-again
            // message, not the wrong-password text.
            LoginErrorCode.UNKNOWN -> {
                LoginKitmanResult.Error.General(
                    message = appResourceProvider.getString(R.string.label_an_error_occurred_please_try_again_later)
                )
            }
        }
    }
}
