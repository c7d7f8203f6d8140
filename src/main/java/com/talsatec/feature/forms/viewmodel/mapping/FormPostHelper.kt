/*
 * Turns a form's cached answers into a PostFormRequest plus, for each attachment or signature
 * question, the metadata of the files still to be uploaded. createPostFormRequest reads the
 * answers once and splits them: plain fields become answers straight away, while attachment and
 * signature fields are left out of the answers and only listed. putBitmapUploadId on the result
 * then returns a copy in which one question's uploaded ids are set as its answer.
 */
package com.talsatec.feature.forms.viewmodel.mapping

import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.feature.forms.data.network.IAthleteStore
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.ui.model.section.states.DateTimeState
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import com.talsatec.feature.forms.ui.model.section.states.SignatureState
import com.talsatec.feature.forms.usecase.GetAttachmentMetadataUseCase
import com.talsatec.feature.forms.usecase.GetCachedAnswersUseCase
import com.talsatec.feature.forms.usecase.GetInjuryExtraAssociationUseCase
import com.talsatec.network.api.forms.model.PostFormRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builds the post of a filled form from its stored answers. Attachments are listed apart, to be
 * uploaded first; their ids then go in as the answers of their questions.
 */
class FormPostHelper(
    private val getCachedAnswersUseCase: GetCachedAnswersUseCase,
    private val getInjuryExtraAssociationUseCase: GetInjuryExtraAssociationUseCase,
    private val getAttachmentMetadataUseCase: GetAttachmentMetadataUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
    private val athleteStore: IAthleteStore,
) {

    /**
     * The date is formatted in UTC with the US locale, so its text does not depend on the device's
     * time zone or language.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend fun createPostFormRequest(formKey: FormKey, submissionDateInMilliseconds: Long): PostFormRequestMultiPart {
        val answeredFields = getCachedAnswersUseCase(formKey)
        // partition puts matching fields first, so attachmentFields holds attachments and
        // signatures and answerFields holds everything else; attachments get no answer here.
        val (attachmentFields, answerFields) = answeredFields.partition {
            it is AttachmentState || it is SignatureState
        }
        // Each attachment question keeps one metadata slot per stored value, in the order of
        // serializedValues(): a null or JSON-null value gives a null slot, and any other value's
        // string content is looked up through getAttachmentMetadataUseCase.
        return PostFormRequestMultiPart(
            postFormRequest = PostFormRequest(
                formId = formKey.formId,
                athleteId = formKey.athleteId,
                editorId = formKey.medicalExaminerId,
                answers = answerFields.mapNotNull { it.toAnswer() },
                extra = PostFormRequest.Extra(
                    association = getInjuryExtraAssociationUseCase(formKey),
                    listSize = null,
                    listName = null,
                    diagnosisCode = null,
                ),
                date = SimpleDateFormat(DateTimeState.POST_DATE_FORMAT, Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(submissionDateInMilliseconds)),
            ),
            repeatableAttachmentMetadataList = attachmentFields.map { field ->
                PostFormRequestMultiPart.RepeatableAttachmentMetadata(
                    answerId = field.id,
                    isRepeatable = field.repeatable,
                    attachmentMetadataList = field.serializedValues().values.map { json ->
                        json?.jsonPrimitive?.contentOrNull?.let { getAttachmentMetadataUseCase(it) }
                    },
                )
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun FieldState<*>.toAnswer(): PostFormRequest.Answer? {
        val field = this as FieldState<Any>
        val answers = field.values.filterNotNull().map { field.postValue(it) }
        return when {
            answers.isEmpty() -> null
            repeatable -> PostFormRequest.Answer(formElementId = id, value = answers)
            else -> PostFormRequest.Answer(formElementId = id, value = answers.first())
        }
    }

    /**
     * The form post with the attachments still to upload, per attachment question.
     */
    data class PostFormRequestMultiPart(
        val postFormRequest: PostFormRequest,
        val repeatableAttachmentMetadataList: List<RepeatableAttachmentMetadata>,
    ) {
        /**
         * The attachments of one question, one slot per answer position (null for an empty one).
         */
        data class RepeatableAttachmentMetadata(
            val answerId: Long,
            val isRepeatable: Boolean,
            val attachmentMetadataList: List<AttachmentMetadata?>,
        )

        /**
         * Both kinds expose fileName, so a file's name can be read without knowing which way it is
         * uploaded.
         */
        sealed class AttachmentMetadata {
            abstract val fileName: String

            /**
             * A signature or image sent as a multipart upload.
             */
            data class Attachment(
                val name: String,
                val uploadType: UploadAttachmentType,
            ) : AttachmentMetadata() {
                override val fileName: String get() = name
            }

            /**
             * A file uploaded through a presigned URL; [key] is the file's local path.
             */
            data class PresignedAttachment(
                override val fileName: String,
                val key: String,
            ) : AttachmentMetadata() {
                val filePath: String get() = key
            }
        }

        /**
         * Sets the uploaded ids as the answer of question [answerId]: all of them for a
         * repeatable question, the first otherwise. Without any id the question gets no answer.
         */
        fun putBitmapUploadId(answerId: Long, isRepeatable: Boolean, uploadIds: List<String?>): PostFormRequestMultiPart {
            val ids = uploadIds.filterNotNull()
            // Returning this unchanged keeps any answer the question already had.
            if (ids.isEmpty()) return this
            val answer = PostFormRequest.Answer(
                formElementId = answerId,
                value = if (isRepeatable) ids else ids.first(),
            )
            // Any earlier answer with the same formElementId is removed before the new one is
            // appended, so a second call for one question leaves only the latest ids, placed at
            // the end of the answer list.
            return copy(
                postFormRequest = postFormRequest.copy(
                    answers = postFormRequest.answers.filter { it.formElementId != answerId } + answer
                )
            )
        }
    }
}
