/*
 * Classifies a stored answer by its marker and hands it to the matching conversion. A presigned
 * attachment is recognised by its prefix; signatures and images are recognised by a placeholder
 * anywhere in the text.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.local.AttachmentType
import com.talsatec.feature.forms.extension.toAttachmentMetadata
import com.talsatec.feature.forms.extension.toPresignedAttachmentMetadata
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper.PostFormRequestMultiPart.AttachmentMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * What to upload for a stored attachment answer; null when the answer is no attachment.
 */
class GetAttachmentMetadataUseCase(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(storedAnswer: String): AttachmentMetadata? = withContext(dispatcher) {
        when {
            // Uses startsWith because AttachmentState writes this prefix at the very start of the
            // stored text.
            storedAnswer.startsWith(AttachmentState.PRESIGNED_ATTACHMENT_PLACEHOLDER) ->
                storedAnswer.toPresignedAttachmentMetadata()
            // Uses contains because SignatureState puts the tag before the placeholder. Signatures
            // are checked before images, so text holding both placeholders counts as a signature.
            storedAnswer.contains(AttachmentType.Signature.placeholder) ->
                storedAnswer.toAttachmentMetadata(AttachmentType.Signature)
            storedAnswer.contains(AttachmentType.Image.placeholder) ->
                storedAnswer.toAttachmentMetadata(AttachmentType.Image)
            else -> null
        }
    }
}
