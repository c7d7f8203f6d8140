/*
 * Switches the active squad and reports whether the switch changed the active organisation,
 * reading the active organisation before and after the switch.
 */
package com.talsatec.feature.common.usecase

import com.talsatec.feature.common.user.IOrgSquadManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetActiveSquadUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val orgSquadManager: IOrgSquadManager,
) {
    enum class Result { FAILED, ORG_CHANGED, ORG_SAME }

    suspend operator fun invoke(id: Int) =
        withContext(dispatcher) {
            val currentOrgId = orgSquadManager.getActiveOrganisation()
            val squadChanged = orgSquadManager.setActiveSquad(id)
            if (!squadChanged) {
                Result.FAILED
            } else if (currentOrgId == null) {
                Result.ORG_SAME
            } else {
                val newOrgId = orgSquadManager.getActiveOrganisation()
                // A null organisation after the switch also counts as ORG_SAME.
                if (newOrgId != null && currentOrgId != newOrgId) {
                    Result.ORG_CHANGED
                } else {
                    Result.ORG_SAME
                }
            }
        }
}
