/*
 * Posts the named file to the forms store with a JPEG media type, whatever the attachment type,
 * and returns the id from the response.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.feature.forms.data.network.IFormsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Uploads a signature or image as a multipart attachment and gives the attachment id.
 */
class UploadAttachmentUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val formsStore: IFormsStore,
) {
    @Throws(IOException::class)
    suspend operator fun invoke(uploadAttachmentType: UploadAttachmentType, fileName: String): String? =
        withContext(dispatcher) {
            try {
                formsStore.postAttachment(fileName, MEDIA_TYPE_JPEG, uploadAttachmentType).attachmentId
            } catch (e: HttpException) {
                Timber.e(e, "Error when uploading attachment")
                // HTTP errors are logged and rethrown as IOException, so callers catch network and
                // server failures together. Other exceptions pass through unwrapped.
                throw IOException(e)
            }
        }

    private companion object {
        const val MEDIA_TYPE_JPEG = "image/jpeg"
    }
}
