/*
 * Submits a form by building its multipart request, uploading each attachment concurrently on the
 * injected dispatcher, writing the returned ids back into the request, then posting the answers
 * through the forms store. Each attachment goes to one of two upload use cases depending on its
 * kind. Ids are matched to attachment slots purely by position, and the post runs only after every
 * upload has finished.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PostFormAndAttachmentsUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val formPostHelper: FormPostHelper,
    private val formsStore: IFormsStore,
    private val uploadPresignedAttachmentUseCase: UploadPresignedAttachmentUseCase,
    private val uploadAttachmentUseCase: UploadAttachmentUseCase
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(
        formKey: FormKey,
        submissionDateInMilliseconds: Long
    ): Unit = withContext(dispatcher) {
        val postFormRequestMultiPart =
            formPostHelper.createPostFormRequest(formKey, submissionDateInMilliseconds)

        // Starts one async upload per non-null slot across all answers; awaitAll returns results
        // in the order of the deferred list, so ids follow the flattened order of non-null slots.
        // If any upload throws, awaitAll rethrows, the other uploads in this withContext scope are
        // cancelled and nothing is posted.
        val attachmentIds = postFormRequestMultiPart.repeatableAttachmentMetadataList
            .flatMap { it.attachmentMetadataList }
            .mapNotNull { uploadRequest ->
                when (uploadRequest) {
                    is FormPostHelper.PostFormRequestMultiPart.AttachmentMetadata.Attachment -> async {
                        uploadAttachmentUseCase.invoke(
                            uploadRequest.uploadType,
                            uploadRequest.fileName
                        )
                    }
                    is FormPostHelper.PostFormRequestMultiPart.AttachmentMetadata.PresignedAttachment -> async {
                        uploadPresignedAttachmentUseCase.invoke(
                            uploadRequest.filePath,
                            uploadRequest.fileName
                        )
                    }
                    // Empty slots start no upload and are dropped by mapNotNull, so attachmentIds
                    // holds one entry per non-null slot.
                    null -> null
                }
            }
            .awaitAll()

        // Uploaded ids are handed out in order to the non-null attachment slots of each answer
        var offSet = 0
        val bitmapUploadIdsList = postFormRequestMultiPart.repeatableAttachmentMetadataList
            .map { repeatableAttachmentMetadata ->
                repeatableAttachmentMetadata.attachmentMetadataList
            }
            .mapIndexed { _, attachmentMetadataList ->
                attachmentMetadataList.mapIndexed { _, baseBitmapMetadata ->
                    when (baseBitmapMetadata) {
                        // Null slots stay null and use up no id. For example, slots [[A, null],
                        // [B]] with ids [i0, i1] give [[i0, null], [i1]]; a non-null slot past the
                        // end of attachmentIds gets null.
                        null -> null
                        else -> attachmentIds.getOrNull(offSet)?.also { offSet++ }
                    }
                }
            }

        // Pairs each answer with its id list by index and threads the request through
        // putBitmapUploadId, feeding each call's result into the next, so the final request
        // carries the ids of every answer.
        val postFormRequestWithIds = postFormRequestMultiPart.repeatableAttachmentMetadataList
            .zip(bitmapUploadIdsList)
            .fold(postFormRequestMultiPart) { currentFormData, (repeatableAttachmentMetadata, bitmapUploadIds) ->
                currentFormData.putBitmapUploadId(
                    repeatableAttachmentMetadata.answerId,
                    repeatableAttachmentMetadata.isRepeatable,
                    bitmapUploadIds
                )
            }

        formsStore.bulkFormAnswers(
            postFormRequestWithIds.postFormRequest
        )
    }
}
