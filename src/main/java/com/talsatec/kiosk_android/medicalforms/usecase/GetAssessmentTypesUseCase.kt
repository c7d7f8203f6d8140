/*
 * Fetches assessment types for several category and group pairs concurrently on the injected
 * dispatcher. It merges them into one list sorted by trimmed, lowercased name and keeps only
 * enabled entries. Each metadata entry starts its own async store request inside a coroutineScope,
 * so one failing request cancels the others. Retrofit HTTP errors are logged and rethrown as
 * IOException, matching the @Throws declaration.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.data.common.model.AssessmentType
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class GetAssessmentTypesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val assessmentTypesStore: IAssessmentTypesStore,
) {
    @Throws(IOException::class)
    suspend operator fun invoke(assessmentTypesMetadata: List<AssessmentTypeFetchMetadata>): List<AssessmentType> =
        withContext(dispatcher) {
            try {
                coroutineScope {
                    assessmentTypesMetadata.map { metadata ->
                        async {
                            // Empty metadata starts no requests and yields an empty list.
                            assessmentTypesStore.getAssessmentTypes(metadata.category, metadata.group)
                        }
                    }
                        // run the requests to the backend in parallel
                        .awaitAll()
                        .flatten()
                        .sortedBy { assessmentType -> assessmentType.name.trim().lowercase() }
                        // we only want to show enabled assessment types
                        .filter { assessmentType -> assessmentType.enabled }
                }
            } catch (e: HttpException) {
                Timber.e(e, "Error getting assessment types")
                // The HttpException becomes the cause of the IOException. Other exceptions,
                // including an IOException from the store itself, propagate unwrapped.
                throw IOException(e)
            }
        }
}
