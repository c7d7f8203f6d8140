package com.talsatec.network.usecase

import com.talsatec.network.api.session.model.TsoAuthResult
import com.talsatec.network.prefs.ITsoSharedPrefs
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case used for checking whether or not the TSO module is available for use
 *
 * @param dispatcher A [CoroutineDispatcher] to run the use case on.
 * @param getSessionUseCase A use case used to get the session for the current user
 * @param tsoSharedPrefs Cached TSO credentials
 */
class IsTsoAvailableUseCase @Inject constructor (
    private val dispatcher: CoroutineDispatcher,
    private val getSessionUseCase: GetSessionUseCase,
    private val tsoSharedPrefs: ITsoSharedPrefs,
) {

    /**
     * @return True if there are cached TSO credentials or a [SessionState.Refreshed] session with a
     * [TsoAuthResult.Authorized] result is available for the current user, false if this isn't the case.
     *
     * @throws IOException If there was a problem getting the session for the user.
     */
    suspend operator fun invoke(): Boolean = withContext(dispatcher) {
        //If user has all cached credentials access to TSO then consider it available
        if (tsoSharedPrefs.baseApiUrl.isNotBlank() && tsoSharedPrefs.jwtToken.isNotBlank()) {
            // Both the base URL and the JWT must be non-blank; with only one cached, the check
            // falls through to a session request. Returning early skips the network call entirely,
            // so cached credentials count as available even if the session would now report
            // NotAuthorized.
            return@withContext true
        }
        //Else request a session to see what happens
        // If the result is Refreshed, check whether the TSO authorization result is Authorized
        // If the result is Unauthorized, return false
        when (val sessionResult = getSessionUseCase.invoke()) {
            is SessionState.Refreshed -> when (sessionResult.newSession.tsoAuthResult) {
                is TsoAuthResult.Authorized -> true
                is TsoAuthResult.NotAuthorized -> false
            }

            is SessionState.Unauthorized -> false
            is SessionState.Error -> throw IOException("Error when checking if tso is available")
        }
    }
}
