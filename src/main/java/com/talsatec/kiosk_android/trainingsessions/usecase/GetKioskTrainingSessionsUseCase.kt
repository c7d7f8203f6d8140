/*
 * Loads the kiosk's training sessions from TrainingSessionStore on the injected dispatcher and
 * returns them newest first by createdAt. HTTP errors are logged and turned into IOExceptions, so
 * callers handle a single failure type.
 */
package com.talsatec.kiosk_android.trainingsessions.usecase

import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class GetKioskTrainingSessionsUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val trainingSessionStore: TrainingSessionStore
) {
    @Throws(IOException::class)
    suspend operator fun invoke(): List<TrainingSession> = withContext(dispatcher) {
        try {
            // sortedByDescending is stable, so sessions with equal createdAt keep the store's
            // order.
            trainingSessionStore.getKioskTrainingSessions().sortedByDescending { it.createdAt }
        } catch (e: HttpException) {
            Timber.e(e, "Error getting training sessions")
            throw IOException(e)
        }
    }
}
