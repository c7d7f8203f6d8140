/*
 * Acts as an OkHttp Authenticator that retries a rejected request with fresh credentials.
 * authenticate checks the response's attempt count, then blocks on the session use case for a new
 * token. It decodes that token for the app name and key and rebuilds the original request with
 * those headers. Returning null makes OkHttp stop and hand the failed response to the caller.
 */
package com.talsatec.network.authenticator

import com.talsatec.network.api.session.model.TsoAuthResult
import com.talsatec.network.extension.attempts
import com.talsatec.network.extension.toBearerToken
import com.talsatec.network.usecase.DecodeTsoTokenUseCase
import com.talsatec.network.usecase.GetSessionUseCase
import com.talsatec.network.usecase.SessionState
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class TsoAuthenticator @Inject constructor(
    private val getSessionUseCase: GetSessionUseCase,
    private val decodeTsoTokenUseCase: DecodeTsoTokenUseCase,
) : Authenticator {

    /**
     * Synchronized so that concurrent rejections refresh the session one at a time.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Once attempts exceeds the limit, for example 3 against 2, null ends the retries.
        return when (response.attempts > MAX_TSO_REFRESH_AUTH_ATTEMPTS) {
            true -> {
                Timber.e("Error when attempting to refresh tso token after 2 attempts")
                null
            }

            false -> {
                val newAccessToken =
                    getNewAccessToken()
                // A null token makes run return null, so no retry is made.
                newAccessToken?.run {
                    val auth = decodeTsoTokenUseCase(newAccessToken)
                    response.request
                        .newBuilder()
                        .header("Authorization", newAccessToken.toBearerToken())
                        .header("appName", auth.appName)
                        .header("apiKey", auth.appKey)
                        .build()
                }
            }
        }
    }

    private fun getNewAccessToken(): String? {
        // runBlocking is needed because OkHttp calls authenticate synchronously, and the suspend
        // use case must finish before a request can be returned.
        return runBlocking {
            when (val result = getSessionUseCase()) {
                is SessionState.Refreshed -> {
                    when (val tsoAuthResult = result.newSession.tsoAuthResult) {
                        is TsoAuthResult.Authorized -> tsoAuthResult.tsoAuth.authToken
                        is TsoAuthResult.NotAuthorized -> null
                    }
                }
                is SessionState.Unauthorized -> null
                is SessionState.Error -> ""
            }
        }
    }

    companion object {
        /**
         * The check uses greater-than, so responses with up to 2 attempts are still retried.
         */
        const val MAX_TSO_REFRESH_AUTH_ATTEMPTS = 2
    }
}
