/*
 * Sends an RPE body for one training session through TrainingSessionStore on the injected
 * dispatcher and returns nothing on success.
 */
package com.talsatec.kiosk_android.trainingsessions.usecase

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class SubmitTrainingSessionRpeUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val trainingSessionStore: TrainingSessionStore
) {
    @Throws(IOException::class)
    suspend operator fun invoke(trainingSessionId: Int, trainingSessionBody: TrainingSessionBody): Unit =
        withContext(dispatcher) {
            // Only HttpException is wrapped: it is logged and rethrown as IOException, matching
            // the declared @Throws. Other exceptions, including an IOException from the store
            // itself, pass through unchanged.
            try {
                trainingSessionStore.submitTrainingSessionRpe(trainingSessionId, trainingSessionBody)
            } catch (e: HttpException) {
                Timber.e(e, "Error submitting training session RPE")
                throw IOException(e)
            }
        }
}
