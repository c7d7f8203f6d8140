/*
 * Builds a form submission from answers stored in the legacy form database and the form's element
 * tree, then tracks which image attachments still need uploading. parsePostFormRequest reads the
 * stored fields for a form and splits the elements into memory-recall sections and the rest.
 * Ordinary fields become answers through mapValuesByType, and list size, list name and diagnosis
 * code come from the stored memory and digits-backwards state. extractElementMetadata flattens
 * each element tree so its ids can be matched against stored fields. Attachment answers go out
 * holding a placeholder; the caller replaces each one through putBitmapUploadId and can send once
 * isReadyForSubmission returns true.
 */
package com.talsatec.kiosk_android.concussion.data

import android.util.Log
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper.PostFormRequestMultiPart.Companion.BITMAP_VALUE_PLACEHOLDER
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController
import com.talsatec.kiosk_android.concussion.data.network.ElementType
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.views.common.extension.formatDate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own, and each parse reads the database again, so the result
 * reflects whatever fields are stored at call time.
 */
@Singleton
class ConcussionFormPostHelper @Inject constructor(
    private val legacyFormDatabaseController: LegacyFormDatabaseController,
    private val currentTimeProvider: CurrentTimeProvider,
) {

    /**
     * One node of the flattened element tree. As a data class, two entries with the same id but a
     * different parentName both survive distinct().
     */
    private data class ElementMetadata(
        val id: Long,
        val type: String,
        val parentName: String?,
    )

    /**
     * Elements whose config.elementID is in this list take the memory-list path instead of
     * mapValuesByType; delayed recall is treated the same as the three immediate sections.
     */
    private val immediateMemorySectionIds = listOf(
        FormSection.IMMEDIATE_MEMORY_ONE.id,
        FormSection.IMMEDIATE_MEMORY_TWO.id,
        FormSection.IMMEDIATE_MEMORY_THREE.id,
        FormSection.DELAYED_RECALL.id
    )

    /**
     * Pairs the request with the attachments still awaiting upload; each metadata id matches an
     * answer whose value still holds the placeholder.
     */
    data class PostFormRequestMultiPart(
        val postFormRequest: PostFormRequest,
        val attachmentMetadataList: List<AttachmentMetadata>
    ) {
        companion object {
            /**
             * Prefix marking an answer value as an attachment not yet uploaded; the text after it
             * is the attachment name.
             */
            const val BITMAP_VALUE_PLACEHOLDER = "bitmap_value_placeholder"
        }

        data class AttachmentMetadata(
            val id: Long,
            val name: String,
        )

        /**
         * Returns a new copy in which the placeholder answer for answerId is replaced by one
         * holding uploadId, and its metadata entry is dropped. The id must be present in both
         * lists, because indexOfFirst returns -1 otherwise and removeAt then throws. The new
         * answer is appended, so it moves to the end of the answer list.
         */
        fun putBitmapUploadId(answerId: Long, uploadId: String): PostFormRequestMultiPart {
            val updatedAnswers = postFormRequest.answers.toMutableList()
            val indexedToRemove = updatedAnswers.indexOfFirst { it.formElementId == answerId }
            updatedAnswers.removeAt(indexedToRemove)
            updatedAnswers.add(
                PostFormRequest.Answer(
                    formElementId = answerId,
                    value = uploadId
                )
            )
            val updatedRequest = postFormRequest.copy(answers = updatedAnswers)
            val updatedMetadataList = attachmentMetadataList.toMutableList()
            val indexedToRemoveInMetadataList =
                updatedMetadataList.indexOfFirst { it.id == answerId }
            updatedMetadataList.removeAt(indexedToRemoveInMetadataList)
            return copy(
                postFormRequest = updatedRequest,
                attachmentMetadataList = updatedMetadataList
            )
        }

        /**
         * True once every attachment has been given an upload id through putBitmapUploadId, or
         * straight away when the form had none.
         */
        fun isReadyForSubmission(): Boolean {
            return attachmentMetadataList.isEmpty()
        }
    }

    /**
     * Only elements that have a stored field produce answers; when linkedInjury is given, it
     * becomes an injury association in the extra block.
     */
    fun parsePostFormRequest(
        formId: Int,
        athleteId: Int,
        editorId: Int,
        formElements: List<FormElement>,
        linkedInjury: LinkedInjury?,
    ): PostFormRequestMultiPart {
        val formFields =
            legacyFormDatabaseController.formFieldDao().getFields(formId)

        // Keyed by element id; if two stored fields share an id, the last one wins.
        val idToFormFields = formFields.associateBy { it.elementId }

        val (immediateMemoryElements, otherElements) = formElements.partition {
            it.config.elementID in immediateMemorySectionIds
        }
        // Matched by config id among the non-memory elements, so this element also goes through
        // the answer mapping below.
        val digitsBackwardsElement =
            otherElements.find { it.config.elementID == FormSection.DIGITS_BACKWARDS.id }

        // Map the non-memory form elements to list of post answers
        val otherPostAnswers = otherElements
            .map { formElement ->
                // Map each stored field of the form element to its answers
                extractElementMetadata(formElement)
                    .distinct()
                    .associateBy { elementMetadata -> elementMetadata.id }
                    .let { idToMetadata ->
                        idToMetadata.keys
                            .intersect(idToFormFields.keys)
                            .map { id ->
                                val type = requireNotNull(idToMetadata[id]).type
                                // Neither lookup can be null here, because the id comes from the
                                // intersection of both key sets. For duplicate metadata ids,
                                // associateBy kept the last entry.
                                val value = requireNotNull(idToFormFields[id]).value
                                mapValuesByType(formElement, id, type, value)
                            }
                    }
                    .flatten()
            }
            .flatten()

        // Holds one parsed memory-list state for each stored MultipleChoice field in the memory
        // sections, in tree order. The same chain is repeated below to get the answer ids, which
        // keeps both in the same order.
        val immediateMemoryListStates =
            immediateMemoryElements
                .map { formElement -> extractElementMetadata(formElement) }
                .flatten()
                .filter { elementMetadata -> elementMetadata.type == ElementType.MultipleChoice.id }
                .distinct()
                .map { elementMetadata -> elementMetadata.id }
                .toSet()
                .intersect(idToFormFields.keys)
                .map { id ->
                    MemoryListState.Data.fromJson(requireNotNull(idToFormFields[id]?.value))
                }

        // Looked up by the element's own id, not its config id; requireNotNull throws if the
        // element exists but has no stored field.
        val digitsState = digitsBackwardsElement?.let {
            DigitsBackwardsState.Data.fromJson(requireNotNull(idToFormFields[it.id]).value)
        }

        // Extra request details
        val listSize = immediateMemoryListStates.firstOrNull()?.listSize
        // Both values come only from the first memory list. For example, listSize 5 with listIndex
        // 2 gives "C", and any other size with listIndex 1 gives "H".
        val listName =
            immediateMemoryListStates.firstOrNull()?.let { listState ->
                // Letter offset by the list index, starting at 'A' for five-word lists, else 'G'
                val letter = if (listSize == LIST_SIZE_5) CHAR_A else CHAR_G
                (letter + listState.listIndex).toString()
            }
        // Null when there is no digits-backwards element or when its state has no list.
        val diagnosisCode = digitsState?.list?.name

        // Each list state becomes one answer value: its nested correct selections are flattened
        // and their values joined with commas, so groups [a, b] and [c] give "a,b,c".
        val mappedMultipleChoiceAnswers = immediateMemoryListStates
            .map { listState ->
                listState.correctSelection
                    .flatMap { it }
                    .joinToString(separator = ",") { it.value }
            }

        // The ids here must come out in the same order as immediateMemoryListStates, because zip
        // pairs them by position. If one list is shorter, zip drops the extra items without any
        // error, so the ids are limited to stored fields just as the list states are.
        val immediateMemoryPostAnswers =
            immediateMemoryElements
                .map { formElement -> extractElementMetadata(formElement) }
                .flatten()
                .filter { elementMetadata -> elementMetadata.type == ElementType.MultipleChoice.id }
                .distinct()
                .map { elementMetadata -> elementMetadata.id }
                .toSet()
                .intersect(idToFormFields.keys)
                .zip(mappedMultipleChoiceAnswers) { id, value ->
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value
                    )
                }

        // Memory answers come after all other answers in the list.
        return PostFormRequestMultiPart(
            postFormRequest = PostFormRequest(
                formId = formId,
                athleteId = athleteId,
                editorId = editorId,
                answers = otherPostAnswers + immediateMemoryPostAnswers,
                extra = PostFormRequest.Extra(
                    association = linkedInjury?.let { injury ->
                        PostFormRequest.Extra.Association(
                            type = ASSOCIATION_TYPE_INJURY,
                            id = injury.id,
                        )
                    },
                    listSize = listSize,
                    listName = listName,
                    diagnosisCode = diagnosisCode,
                ),
                date = formatDate(
                    currentTimeProvider.currentTimeMillis(),
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ),
            ),
            attachmentMetadataList = otherPostAnswers
                .filter { it.value is String && (it.value as String).startsWith(BITMAP_VALUE_PLACEHOLDER) }
                .map { answer ->
                    PostFormRequestMultiPart.AttachmentMetadata(
                        id = answer.formElementId,
                        name = (answer.value as String).removePrefix(BITMAP_VALUE_PLACEHOLDER),
                    )
                }
        )
    }

    /**
     * Turns one stored field into zero or more answers based on its element type. MultipleChoice
     * and unlisted types give no answer and are only logged.
     */
    private fun mapValuesByType(
        formElement: FormElement,
        id: Long,
        type: String,
        value: String,
    ): List<PostFormRequest.Answer> {
        return when {
            // Boolean, Range, Number and Text values are posted exactly as stored.
            type == ElementType.Boolean.id -> {
                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value
                    )
                )
            }

            type == ElementType.Range.id -> {
                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value
                    )
                )
            }

            type == ElementType.Number.id -> {
                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value
                    )
                )
            }

            type == ElementType.Text.id -> {
                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value
                    )
                )
            }

            // Memory-section multiple choice is posted through the memory path instead, so any
            // value that reaches this branch is dropped.
            type == ElementType.MultipleChoice.id -> {
                // Disallowed for posting
                Log.e(TAG, "Could not map value for MultipleChoice, disallowed")
                listOf()
            }

            // Lowercased, with spaces turned into underscores, so "Not Sure" is posted as
            // "not_sure".
            type == ElementType.SingleChoice.id -> {
                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = value.lowercase().replace(' ', '_')
                    )
                )
            }

            // The value is the placeholder followed by the config id of the direct child with this
            // id; parsePostFormRequest later strips the prefix to name the attachment.
            type == ElementType.Attachment.id -> {
                val attachmentId =
                    formElement.formElements.firstOrNull { it.id == id }?.config?.elementID

                listOf(
                    PostFormRequest.Answer(
                        formElementId = id,
                        value = BITMAP_VALUE_PLACEHOLDER + attachmentId
                    )
                )
            }

            // Only sections with a direct DigitsBackwards child produce answers: one true/false
            // answer per such child, in child order.
            type == ElementType.Section.id -> {
                val digitsBackwardsElement = formElement.formElements.firstOrNull {
                    it.elementType == ElementType.DigitsBackwards.id
                }
                if (digitsBackwardsElement == null) {
                    listOf()
                } else {
                    val digitBackwardsElementIds = formElement.formElements
                        ?.filter { it.elementType == ElementType.DigitsBackwards.id }
                        ?.map { it.id }
                        ?: listOf()
                    // A trial counts as true when either of its two attempts is CORRECT. For
                    // example, results (CORRECT, INCORRECT) and (INCORRECT, INCORRECT) give "true"
                    // and "false".
                    val digitsBackwardsStateData = DigitsBackwardsState.Data
                        .fromJson(value)
                        .results.map { (first, second) ->
                            if (first == DigitsBackwardsState.Data.Answer.CORRECT ||
                                second == DigitsBackwardsState.Data.Answer.CORRECT
                            ) {
                                "true"
                            } else {
                                "false"
                            }
                        }

                    // Children and results are paired by position, so a count mismatch drops the
                    // whole section instead of pairing the wrong ids.
                    if (digitBackwardsElementIds.size != digitsBackwardsStateData.size) {
                        Log.e(TAG, "Could not map DigitsBackwards component")
                        listOf()
                    } else {
                        digitBackwardsElementIds.zip(digitsBackwardsStateData) { id, stateValue ->
                            PostFormRequest.Answer(
                                formElementId = id,
                                value = stateValue,
                            )
                        }
                    }
                }
            }

            else -> {
                // New element types post nothing until a branch is added above.
                Log.w(TAG, "Could not map value for unknown type $type")
                listOf()
            }
        }
    }

    /**
     * Flattens an element and its visible descendants in pre-order, tagging each with its parent's
     * config id. The root is always included whatever its own visibility, but a hidden child
     * removes its whole subtree. recursiveList is only ever passed empty here, so it just prefixes
     * the result.
     */
    private fun extractElementMetadata(
        formElement: FormElement,
        recursiveList: List<ElementMetadata> = listOf(),
        parentName: String? = null,
    ): List<ElementMetadata> {
        return recursiveList +
                ElementMetadata(
                    id = formElement.id,
                    type = formElement.elementType,
                    parentName = parentName,
                ) +
                (formElement.formElements?.filter { it.visible }?.map { formElementChild ->
                    extractElementMetadata(
                        formElement = formElementChild,
                        recursiveList = listOf(),
                        parentName = formElement.config.elementID,
                    )
                }?.flatten() ?: listOf())
    }

    companion object {

        private val TAG = javaClass.simpleName

        private const val ASSOCIATION_TYPE_INJURY = "injury"

        private const val CHAR_A = 'A'
        private const val CHAR_G = 'G'

        /**
         * List size that starts list names at 'A'; every other size starts at 'G'.
         */
        private const val LIST_SIZE_5 = 5

    }

}

private const val VALUE_TRUE = "true"
private const val VALUE_FALSE = "false"
