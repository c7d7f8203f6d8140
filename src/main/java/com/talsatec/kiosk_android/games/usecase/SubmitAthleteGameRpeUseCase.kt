/*
 * Sends one athlete's game RPE body for a given game through TrainingSessionStore on the injected
 * dispatcher. An HTTP error is logged and rethrown as an IOException wrapping it; other exceptions
 * pass through unchanged.
 */
package com.talsatec.kiosk_android.games.usecase

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore
import com.talsatec.network.api.trainingandgames.model.GameRPEBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class SubmitAthleteGameRpeUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val trainingSessionStore: TrainingSessionStore
) {
    @Throws(IOException::class)
    suspend operator fun invoke(gameId: Int, athleteGameRpeBody: GameRPEBody) {
        // withContext suspends until the store call ends, so the caller resumes only after the
        // submission has succeeded or failed.
        withContext(dispatcher) {
            try {
                trainingSessionStore.submitKioskAthleteGameRpe(
                    gameId,
                    athleteGameRpeBody
                )
            } catch (e: HttpException) {
                Timber.e(e, "Error submitting athlete game RPE")
                throw IOException(e)
            }
        }
    }
}
