/*
 * Uploads one local file through a presigned URL in three ordered steps. It asks the forms store
 * for an upload URL, headers and attachment id, sending the file's MIME type, name and length. It
 * then uploads the file to that URL through the AWS store. Finally it confirms the attachment id
 * with the same length and returns the confirmation.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.network.api.forms.model.ConfirmPresignedAttachment
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.IOException

class UploadPresignedAttachmentUseCaseInvoke2(
    private val filePath: String,
    private val uploadPresignedAttachmentUseCase: UploadPresignedAttachmentUseCase,
    private val fileName: String
) {

    @Throws(IOException::class)
    public suspend fun invokeSuspend(): ConfirmPresignedAttachment {
        try {
            val file = File(filePath)
            val fileLength = file.length()
            val mimeType = uploadPresignedAttachmentUseCase.getMimeTypeFromFileUseCase(file)

            // Request upload URL
            val uploadUrlResponse =
                uploadPresignedAttachmentUseCase.formsStore.savePresignedAttachment(mimeType, fileName, fileLength)

            uploadPresignedAttachmentUseCase.awsStore.uploadPresignedAttachment(
                uploadUrlResponse.url,
                uploadUrlResponse.headers,
                file,
                mimeType
            )

            return uploadPresignedAttachmentUseCase.formsStore.confirmPresignedAttachment(
                uploadUrlResponse.attachmentId,
                fileLength
            )
        } catch (e: HttpException) {
            Timber.e(e, "Error when uploading presigned attachment")
            throw IOException(e)
        }
    }

}
