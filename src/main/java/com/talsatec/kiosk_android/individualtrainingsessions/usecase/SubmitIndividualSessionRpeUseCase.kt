/*
 * Turns the caller's plain values into a TrainingSessionBody wrapping a TrainingSessionRPE and
 * sends it through TrainingSessionStore on the injected dispatcher. Retrofit's HttpException is
 * rethrown as IOException, so callers catch one exception type for HTTP failures and I/O failures.
 * Any other exception type passes through unchanged.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.usecase

import com.talsatec.data.common.model.AthleteTrainingSessionRPEAttributes
import com.talsatec.data.common.model.TrainingSessionRPE
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Use case to launch request to submit rpe from individual session
 */
class SubmitIndividualSessionRpeUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    val trainingSessionStore: TrainingSessionStore
) {
    /**
     * Launch request to submit rpe from individual session
     *
     * @throws [IOException]
     */
    @Throws(IOException::class)
    suspend operator fun invoke(
        rpe: Int,
        duration: Int,
        occurredAt: String,
        athleteId: Int,
        squadId: Int,
        orgId: Int,
        typeId: Int
    ) {
        // withContext runs the request on the injected dispatcher and suspends the caller until it
        // finishes.
        return withContext(dispatcher) {
            try {
                // athleteId goes in twice, once on the session and once inside its attributes.
                // None of the ids or numbers is checked before sending.
                val trainingSessionBody = TrainingSessionBody(
                    TrainingSessionRPE(
                        athleteId = athleteId,
                        attributes = AthleteTrainingSessionRPEAttributes(
                            rpe = rpe,
                            athleteId = athleteId,
                            duration = duration
                        ),
                        occurredAt = occurredAt,
                        organisationId = orgId,
                        squadId = squadId,
                        typeId = typeId
                    )
                )
                trainingSessionStore.submitIndividualSessionRpe(trainingSessionBody)
            } catch (e: HttpException) {
                // The original HttpException is kept as the cause, so its HTTP status is still
                // reachable by callers.
                throw IOException(e)
            }
        }
    }
}
