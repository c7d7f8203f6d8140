/*
 * Background job that posts one stored form: doWork rebuilds the form key from input data written
 * by inputData, sends the form and its attachments through the use case, and deletes the stored
 * answers only once that call returns. The companion's key constants are shared by inputData and
 * toFormKey, so both must change together. Success and most failures return the input data, so a
 * finished run's output still names its form.
 */
package com.talsatec.feature.forms.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.usecase.PostFormAndAttachmentsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Posts a filled form with its attachments, then drops its stored answers. A connection or server
 * error is retried; a rejected post or a form whose template changed fails, keeping the answers.
 */
@HiltWorker
class FormPostWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val formDatabaseController: FormDatabaseController,
    private val postFormAndAttachmentsUseCase: PostFormAndAttachmentsUseCase,
    private val dispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    /**
     * All the work runs on the injected dispatcher rather than on the worker's default context.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        // Without a form id the run fails at once and carries no output data.
        val formKey = inputData.toFormKey() ?: return@withContext Result.failure()
        // Without a stored submission time, the time of this run is used as the submission date.
        val submissionMillis = inputData.getLong(KEY_SUBMISSION_MILLIS, System.currentTimeMillis())
        try {
            postFormAndAttachmentsUseCase(formKey, submissionMillis)
            formDatabaseController.formFieldDao().deleteForm(formKey)
            Result.success(inputData)
        } catch (e: HttpException) {
            Timber.e(e, "Form post rejected with ${e.code()}")
            // Only 5xx codes are retried, so 503 leads to a retry and 409 fails at once.
            if (e.code() >= HTTP_SERVER_ERROR) retryOrFail() else Result.failure(inputData)
        } catch (e: IOException) {
            Timber.e(e, "Form post failed to connect")
            retryOrFail()
        } catch (e: FormDataVersionConflictException) {
            Timber.e(e, "Form changed before its answers were posted")
            Result.failure(inputData)
        }
    }

    /**
     * runAttemptCount is 0 on the first run, so retries are requested on counts 0 to 4 and the run
     * with count 5 fails: at most six runs in all.
     */
    private fun retryOrFail() = if (runAttemptCount < MAX_RUN_ATTEMPTS) Result.retry() else Result.failure(inputData)

    companion object {
        const val WORK_TAG_FORMS_POST = "work_tag_forms_post"
        const val KEY_FORM_ID = "key_form_id"
        const val KEY_ATHLETE_ID = "key_athlete_id"
        const val KEY_MEDICAL_EXAMINER_ID = "key_medical_examiner_id"
        const val KEY_SUBMISSION_MILLIS = "key_submission_millis"
        private const val HTTP_SERVER_ERROR = 500
        private const val MAX_RUN_ATTEMPTS = 5

        // toFormKey accepts this data only if the form id is stored as an Integer.
        fun inputData(formKey: FormKey, submissionMillis: Long): Data = workDataOf(
            KEY_FORM_ID to formKey.formId,
            KEY_ATHLETE_ID to formKey.athleteId,
            KEY_MEDICAL_EXAMINER_ID to formKey.medicalExaminerId,
            KEY_SUBMISSION_MILLIS to submissionMillis,
        )

        fun Data.toFormKey(): FormKey? =
            if (hasKeyWithValueOfType(KEY_FORM_ID, Integer::class.java)) {
                // Missing athlete and examiner ids are read as 0.
                FormKey(getInt(KEY_FORM_ID, 0), getInt(KEY_ATHLETE_ID, 0), getInt(KEY_MEDICAL_EXAMINER_ID, 0))
            } else {
                null
            }
    }
}
