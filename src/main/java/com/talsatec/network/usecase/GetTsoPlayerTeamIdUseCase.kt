package com.talsatec.network.usecase

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case used for getting the TSO player team ID for the current user.
 *
 * @param dispatcher A [CoroutineDispatcher] to run the use case on.
 * @param getTsoIdentityUseCase A use case used to get the TSO identity for the user
 */
class GetTsoPlayerTeamIdUseCase @Inject constructor (
    private val dispatcher: CoroutineDispatcher,
    private val getTsoIdentityUseCase: GetTsoIdentityUseCase
) {

    /**
     * @return The [Long] for tso player team id associated with the current user.
     *
     * @throws IOException If the user is not authorized or there was a problem getting the tso identity for the user.
     */
    suspend operator fun invoke(): Long = withContext(dispatcher) {
        // Unauthorized and Error both collapse to null here, unlike the player ID use case,
        // because a team ID is required and every failure ends in the same IOException.
        val tsoIdentity = when (val tsoIdentity = getTsoIdentityUseCase.invoke()) {
            is GetTsoIdentityResult.Authorized -> tsoIdentity.tsoIdentity
            is GetTsoIdentityResult.Unauthorized -> null
            is GetTsoIdentityResult.Error -> null
        }

        // An authorized identity without a team ID also throws, so this never returns a fallback
        // value such as zero.
        tsoIdentity?.teamId ?: throw IOException("Error when getting team id")
    }
}
