package com.talsatec.network.usecase

import com.talsatec.network.analytics.dev_reviews.IDevReviewsAnalytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case used for getting the TSO player ID for the current user.
 *
 * @param dispatcher A [CoroutineDispatcher] to run the use case on.
 * @param getTsoIdentityUseCase A use case used to get the TSO identity for the user
 * @param devReviewsAnalytics Analytics used to report a missing TSO player id
 */
class GetTsoPlayerIdUseCase @Inject constructor (
    private val dispatcher: CoroutineDispatcher,
    private val getTsoIdentityUseCase: GetTsoIdentityUseCase,
    private val devReviewsAnalytics: IDevReviewsAnalytics
) {

    /**
     * @return The [Long] for tso player id associated with the current user, if there is one.
     *
     * @throws IOException If there was a problem getting the tso identity for the user.
     */
    suspend operator fun invoke(): Long? = withContext(dispatcher) {
        // The three results map to distinct outcomes: Authorized yields the player ID (possibly
        // null), Unauthorized yields null without reporting, and Error is surfaced as an
        // IOException so callers can tell a failure apart from a user with no TSO access.
        when (val tsoIdentity = getTsoIdentityUseCase.invoke()) {
            is GetTsoIdentityResult.Authorized -> {
                val tsoPlayerId = tsoIdentity.tsoIdentity.playerId
                if (tsoPlayerId == null) {
                    // A missing ID on an authorized identity is reported before returning null, so
                    // the caller still gets null but the gap is recorded.
                    devReviewsAnalytics.tsoPlayerIdMissing()
                }
                tsoPlayerId
            }
            is GetTsoIdentityResult.Unauthorized -> null
            is GetTsoIdentityResult.Error -> throw IOException("Error when getting tso user identity")
        }
    }
}
