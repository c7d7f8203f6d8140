/*
 * Looks up the status of one form within an event for every athlete in the given squads and
 * returns copies of those squads with each athlete's status replaced by a Completed flag. Athletes
 * with no status for that form keep their original item unchanged. The lookup runs on the injected
 * dispatcher. HTTP failures are logged and rethrown as IOException.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.feature.forms.data.local.FormStatusType
import com.talsatec.feature.forms.usecase.GetFormStatusUseCase
import com.talsatec.kiosk_android.medicalforms.data.SquadItem
import com.talsatec.views.templateui.compose.AthleteItemStatus
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class RefreshSquadsFormStatusUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getFormStatusUseCase: GetFormStatusUseCase,
) {
    suspend operator fun invoke(
        formId: Int,
        eventId: String,
        squadItems: List<SquadItem>,
    ): List<SquadItem> =
        withContext(dispatcher) {
            try {
                // The same athlete can sit in several squads, so ids are deduplicated before the
                // single lookup; squads [A,B] and [B,C] send [A,B,C].
                val athleteIds = squadItems.flatMap { it.athleteItems }.map { it.userId }.distinct()
                val athleteFormStatus = getFormStatusUseCase(
                    formIds = listOf(formId),
                    athleteIds = athleteIds,
                    eventId = eventId,
                )
                squadItems.map { squadItem ->
                    val updatedAthletes = squadItem.athleteItems.map { athleteItem ->
                        athleteFormStatus[athleteItem.userId]?.firstOrNull {
                            // The result is keyed by userId and may hold statuses for several
                            // forms; only the first entry whose formId matches counts.
                            it.formId == formId
                        }?.let {
                            athleteItem.copy(
                                status = AthleteItemStatus.Completed(
                                    isCompleted = when (it.status) {
                                        // COMPLETE maps to isCompleted true and NOT_STARTED maps
                                        // to false.
                                        FormStatusType.COMPLETE -> true
                                        FormStatusType.NOT_STARTED -> false
                                    },
                                ),
                            )
                        } ?: athleteItem
                    }
                    squadItem.copy(athleteItems = updatedAthletes)
                }
            } catch (httpException: HttpException) {
                Timber.e(httpException, "Error when refreshing squads form status")
                // Rewrapping lets callers that only catch IOException handle HTTP errors too; any
                // other exception passes through unchanged.
                throw IOException(httpException)
            }
        }

}
