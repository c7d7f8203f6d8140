package com.talsatec.kiosk_android.individualtrainingsessions.usecase

import com.talsatec.data.common.model.Type
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Use case to launch request to get training session types
 */
class GetTrainingSessionTypesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val trainingSessionStore: TrainingSessionStore
) {
    /**
     * Launch request to get training session types
     *
     * @throws [IOException]
     */
    @Throws(IOException::class)
    suspend operator fun invoke(): List<Type> {
        // Runs the store call on the injected dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(dispatcher) {
            try {
                trainingSessionStore.getTrainingSessionTypes()
            } catch (e: HttpException) {
                // HTTP error responses are rethrown as IOException, so callers only need to catch
                // one exception type for network and server failures.
                throw IOException(e)
            }
        }
    }
}
