/*
 * Holds a drawn signature as base64 text and stores it with the question's tag and the Signature
 * placeholder in front. GetAttachmentMetadataUseCase picks the Signature type for any stored
 * answer that contains this placeholder, so it can find the signature among the answers. Reading
 * back keeps only what follows the first placeholder, which gives the base64 text again.
 */
package com.talsatec.feature.forms.ui.model.section.states

import com.talsatec.feature.forms.data.local.AttachmentType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A signature drawn on screen, held as base64 image text. It is stored as
 * "<tag><signature placeholder><base64>" and uploaded as an attachment when the form is posted.
 */
data class SignatureState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<String?> = listOf(null),
) : FieldState<String>() {
    override fun copyState(values: List<String?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * Blank image text clears the answer, so an empty drawing does not count as signed.
     */
    override fun toTyped(value: Any?) = value?.toString()?.takeIf { it.isNotBlank() }

    /**
     * For tag "sig" and base64 "AbC=", the stored text is "sig", then the placeholder, then
     * "AbC=".
     */
    override fun serializeValue(value: String) =
        JsonPrimitive(tag + AttachmentType.Signature.placeholder + value)

    /**
     * substringAfter returns the whole text when the placeholder is absent, so text stored without
     * the prefix reads back unchanged.
     */
    override fun deserializeValue(jsonElement: JsonElement) =
        jsonElement.jsonPrimitive.contentOrNull?.substringAfter(AttachmentType.Signature.placeholder)
}
