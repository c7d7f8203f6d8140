package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.model.IAwsStore
import com.talsatec.views.templateui.usecase.GetMimeTypeFromFileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Uploads a file through a presigned URL: the backend reserves the attachment, the file goes to
 * the URL, and the backend confirms it. Gives the attachment id.
 */
class UploadPresignedAttachmentUseCase(
    private val dispatcher: CoroutineDispatcher,
    internal val getMimeTypeFromFileUseCase: GetMimeTypeFromFileUseCase,
    internal val formsStore: IFormsStore,
    internal val awsStore: IAwsStore,
) {
    @Throws(IOException::class)
    suspend operator fun invoke(filePath: String, fileName: String): String = withContext(dispatcher) {
        // The steps run in UploadPresignedAttachmentUseCaseInvoke2, which is given this instance
        // and so its stores. The returned attachment id is turned into a string.
        UploadPresignedAttachmentUseCaseInvoke2(filePath, this@UploadPresignedAttachmentUseCase, fileName)
            .invokeSuspend()
            .attachmentId
            .toString()
    }
}
