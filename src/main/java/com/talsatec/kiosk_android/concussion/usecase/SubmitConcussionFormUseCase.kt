/*
 * Submits a concussion form request through FormsStore on the injected dispatcher; a Retrofit
 * HttpException is logged and rethrown as IOException, so HTTP errors reach callers as IO
 * failures.
 */
package com.talsatec.kiosk_android.concussion.usecase

import com.talsatec.feature.forms.data.network.FormsStore
import com.talsatec.network.api.forms.model.PostFormRequest
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class SubmitConcussionFormUseCase @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val formsStore: FormsStore
) {

  suspend operator fun invoke(postFormRequest: PostFormRequest) {
    withContext(dispatcher) {
      try {
        formsStore.bulkConcussionFormAnswers(postFormRequest)
      } catch (e: HttpException) {
        Timber.e(e, "Error when submitting bulk concussion form")
        // Keeps the HTTP error as the cause; other exceptions pass through unchanged.
        throw IOException(e)
      }
    }
  }
}
