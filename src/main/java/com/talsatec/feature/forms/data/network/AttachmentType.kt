package com.talsatec.feature.forms.data.network

/**
 * Asset files holding the canned presigned-upload responses of [MockFormsStore].
 */
internal enum class AttachmentType(val jsonResponseFileName: String) {
    /**
     * File names must match the asset files exactly, or the canned response cannot be loaded.
     */
    PRESIGNED_ATTACHMENT("presigned_attachment_response.json"),
    CONFIRM_PRESIGNED_ATTACHMENT_JSON("confirm_presigned_attachment_response.json"),
}
