/*
 * Builds a one-time WorkManager request for FormPostWorker and enqueues it. The request carries
 * the form key and submission time as input, runs only on a connected network, and retries with
 * exponential backoff. It returns the request id so callers can observe the work.
 */
package com.talsatec.feature.forms.usecase

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.worker.FormPostWorker
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Queues the post of a filled form, to run once a connection is available. Gives the id of the
 * queued work.
 */
class FormPostWorkerUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val workManager: WorkManager,
) {
    suspend operator fun invoke(formKey: FormKey, submissionMillis: Long): UUID = withContext(dispatcher) {
        // The forms post tag lets WorkManager find or cancel all queued form posts together.
        val request = OneTimeWorkRequestBuilder<FormPostWorker>()
            .setInputData(FormPostWorker.inputData(formKey, submissionMillis))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
            .addTag(FormPostWorker.WORK_TAG_FORMS_POST)
            .build()
        // The Operation from enqueue is not awaited. The id is fixed when the request is built, so
        // it can be returned at once.
        workManager.enqueue(request)
        request.id
    }

    private companion object {
        /**
         * With the exponential policy, retries wait about 30, then 60, then 120 seconds, doubling
         * each time.
         */
        const val BACKOFF_DELAY_SECONDS = 30L
    }
}
