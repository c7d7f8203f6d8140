/*
 * Loads form templates on the injected dispatcher and turns HTTP errors into logged IOExceptions.
 */
package com.talsatec.kiosk_android.legacy.forms.usecase

import com.talsatec.data.common.model.FormTemplate
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Fetches all form templates from the API.
 */
class GetFormTemplatesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val questionnaireStore: QuestionnaireStore,
) {
    /**
     * Declares the IOException so Java callers see it too.
     */
    @Throws(IOException::class)
    suspend operator fun invoke(): List<FormTemplate> = withContext(dispatcher) {
        // Only HttpException is converted, so callers can catch IOException alone for server
        // errors. Any other exception passes through unchanged.
        try {
            questionnaireStore.getQuestionnaireTemplates()
        } catch (e: HttpException) {
            Timber.e(e, "Error getting questionnaire templates")
            throw IOException(e)
        }
    }
}
