/*
 * Loads the injuries linked to one athlete from the athletes store on the injected dispatcher and
 * returns them as a list. Retrofit HTTP errors are logged and converted into IOException.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.kiosk_android.athletepicker.data.AthletesStore
import com.talsatec.network.api.injury.model.LinkedInjury
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class GetLinkedInjuriesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val athletesStore: AthletesStore,
) {
    suspend operator fun invoke(athleteId: Int): List<LinkedInjury> =
        withContext(dispatcher) {
            try {
                athletesStore.getLinkedInjuries(athleteId).toList()
            } catch (e: HttpException) {
                Timber.e(e, "Error getting linked injuries")
                // Callers receive an IOException with the HTTP error as its cause. Other
                // exceptions pass through unchanged, and unlike the assessment-types use case,
                // invoke declares no @Throws.
                throw IOException(e)
            }
        }
}
