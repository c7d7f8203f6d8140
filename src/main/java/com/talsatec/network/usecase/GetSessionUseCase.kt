/*
 * Checks whether the stored auth token still matches a live session on the server and classifies
 * the outcome as Unauthorized, Error or Refreshed. A Refreshed result wraps the session body, the
 * original token and the TSO token data parsed from the response headers. That TSO data is saved
 * through StoreTsoAuthUseCase before the result is returned. Everything runs on the injected
 * dispatcher, and any thrown error becomes Error.
 */
package com.talsatec.network.usecase

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.network.extension.parseTsoTokenData
import com.talsatec.network.model.NewSession
import com.talsatec.network.store.IUserStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetSessionUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val userStore: IUserStore,
    private val userSessionController: UserSessionController,
    private val storeTsoAuthUseCase: StoreTsoAuthUseCase
) {
    suspend operator fun invoke() = withContext(dispatcher) {
        try {
            userSessionController.getAuthToken().let { authToken ->
                if (authToken.isNullOrBlank()) {
                    // No network call is made when there is no token.
                    SessionState.Unauthorized
                } else {
                    userStore.getSession().let { response ->
                        when {
                            // The 401 check comes before the general failure check, so an expired
                            // session reads as Unauthorized rather than Error.
                            response.code() == 401 -> SessionState.Unauthorized
                            response.isSuccessful.not() -> SessionState.Error
                            else -> response.body()?.session?.let { session ->
                                response.headers().parseTsoTokenData().let { tsoTokenData ->
                                    NewSession(
                                        session = session,
                                        ipAuthToken = authToken,
                                        tsoAuthResult = tsoTokenData
                                    ).also {
                                        storeTsoAuthUseCase(tsoTokenData)
                                    }.let(SessionState::Refreshed)
                                }
                            } ?: SessionState.Error
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Timber.e(t, "Error when getting user's session")
            SessionState.Error
        }
    }
}
