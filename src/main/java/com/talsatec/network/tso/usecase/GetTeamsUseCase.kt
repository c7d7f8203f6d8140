package com.talsatec.network.tso.usecase

import com.talsatec.network.model.TsoTeam
import com.talsatec.network.store.user.ITsoUserStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The TSO teams the current user can see, each with its club.
 */
class GetTeamsUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val tsoUserStore: ITsoUserStore
) {
    /**
     * The store call runs on the injected dispatcher, and the caller resumes on its own context
     * afterwards.
     */
    suspend operator fun invoke(): List<TsoTeam> = withContext(dispatcher) {
        tsoUserStore.getTeams()
    }
}
