package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.network.api.forms.model.FormStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * How far each athlete got with the given forms for an event, by the athlete's user id.
 */
class GetFormStatusUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val formsStore: IFormsStore,
) {
    suspend operator fun invoke(
        formIds: List<Int>,
        athleteIds: List<Int>,
        eventId: String,
    ): Map<Int, List<FormStatus>> = withContext(dispatcher) {
        // Athletes with no status returned are absent from the map rather than mapped to an empty
        // list. Each list keeps the order the store returned.
        formsStore.getFormStatus(formIds, athleteIds, eventId).groupBy { it.userId }
    }
}
