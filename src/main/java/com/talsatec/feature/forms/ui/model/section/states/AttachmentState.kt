/*
 * Holds attachment answers as Data records and converts them to and from stored text.
 * serializeValue writes PRESIGNED_ATTACHMENT_PLACEHOLDER followed by the JSON of the Data. decode
 * strips that prefix if present and parses the rest, so both stored text and bare JSON read back.
 * toTyped uses the same decode for text from the screen or prepopulation. Any text that fails to
 * parse becomes null, which FieldState counts as an unanswered entry.
 */
package com.talsatec.feature.forms.ui.model.section.states

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A file attached to the form, uploaded through a presigned URL when the form is posted. It is
 * stored as [PRESIGNED_ATTACHMENT_PLACEHOLDER] followed by the file's [Data] as JSON.
 */
data class AttachmentState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<Data?> = listOf(null),
) : FieldState<AttachmentState.Data>() {

    /**
     * Serializable so Json can encode and decode it; all three fields are required, so JSON
     * missing any of them fails to decode.
     */
    @Serializable
    data class Data(
        val fileName: String,
        val extension: String,
        val filePath: String,
    )

    override fun copyState(values: List<Data?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * A Data passes through and text goes through decode; any other type, including null, clears
     * the entry.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Data -> value
        is String -> decode(value)
        else -> null
    }

    override fun serializeValue(value: Data) =
        JsonPrimitive(PRESIGNED_ATTACHMENT_PLACEHOLDER + Json.encodeToString(value))

    override fun deserializeValue(jsonElement: JsonElement) =
        jsonElement.jsonPrimitive.contentOrNull?.let { decode(it) }

    /**
     * runCatching turns malformed JSON or a missing field into null instead of an exception.
     */
    private fun decode(text: String) = runCatching {
        Json.decodeFromString<Data>(text.removePrefix(PRESIGNED_ATTACHMENT_PLACEHOLDER))
    }.getOrNull()

    companion object {
        // GetAttachmentMetadataUseCase recognises a stored presigned attachment by this prefix
        // with startsWith.
        const val PRESIGNED_ATTACHMENT_PLACEHOLDER = "presigned_attachment_placeholder"
    }
}
