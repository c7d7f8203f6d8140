/*
 * Uploads a signature image, given as a bitmap string, through UploadAttachmentUseCase on the
 * injected dispatcher and wraps the result in a PostAttachmentResponse. The file name comes from
 * the signature role, and a Retrofit HttpException is logged and rethrown as IOException.
 */
package com.talsatec.kiosk_android.concussion.usecase

import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class UploadSignatureUseCase @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val uploadAttachmentUseCase: UploadAttachmentUseCase
) {

  suspend operator fun invoke(
    signature: Signature,
    bitmapString: String
  ): PostAttachmentResponse =
    withContext(dispatcher) {
      try {
        PostAttachmentResponse(
          uploadAttachmentUseCase(
            UploadAttachmentType.Signature(bitmapString),
            when (signature) {
              Signature.PLAYER -> POST_SIGNATURE_FILENAME_PLAYER
              Signature.EXAMINER -> POST_SIGNATURE_FILENAME_EXAMINER
            }
          )
        )

      } catch (e: HttpException) {
        Timber.e(e, "Error when uploading signature")
        // Keeps the HTTP error as the cause.
        throw IOException(e)
      }
    }

  companion object {
    const val POST_SIGNATURE_FILENAME_PLAYER = "player_signature.jpeg"
    const val POST_SIGNATURE_FILENAME_EXAMINER = "examiner_signature.jpeg"
  }

}
