package com.talsatec.feature.common.usecase

import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.common.user.model.Squad
import com.talsatec.views.common.compose.model.UISquad
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Squads come back sorted by organisation name, then squad name, and exactly one entry is marked
 * selected unless the list is empty.
 */
class GetSquadsUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val orgSquadManager: IOrgSquadManager,
) {
    suspend operator fun invoke() = withContext(dispatcher) {
        try {
            val activeSquadId = orgSquadManager.getActiveSquad()

            val squads = orgSquadManager.getSquads()
            if (squads.isEmpty()) {
                return@withContext emptyList()
            }

            /**
             * Squads need to be sorted by organisation name, then squad name
             */
            val organisationsToSquads = squads.groupBy { it.organisationName }
                .toList()
                .sortedBy { it.first }
            val sortedSquads = organisationsToSquads.map { it.second.sortedBy { s -> s.name } }
                .flatten()

            // Selection is worked out after sorting, so the first squad in the sorted list is the
            // fallback when no squad matches the active id.
            sortedSquads.mapIndexed { index, squad ->
                val isSelected = if (sortedSquads.any { it.id == activeSquadId }) {
                    // The squad matching the active id is selected.
                    squad.id == activeSquadId
                } else {
                    index == 0 // If no squad was selected previously, select the first squad in the list
                }
                toUISquad(squad, isSelected)
            }
        } catch (e: HttpException) {
            // HTTP failures are rethrown as IOException, so callers only need to catch one
            // exception type for network errors.
            throw IOException(e)
        }
    }

    private fun toUISquad(
        squad: Squad,
        isSelected: Boolean,
    ) = UISquad(
        id = squad.id,
        name = squad.name,
        organisationId = squad.organisationId,
        organisationName = squad.organisationName,
        isSelected = isSelected,
    )
}
