package com.talsatec.feature.forms.data.local

/**
 * Kinds of stored attachment answers. A stored answer reads "<file name><placeholder><content>",
 * where the content is a file path for an image and base64 text for a signature.
 */
enum class AttachmentType(val placeholder: String) {
    /**
     * Changing a placeholder stops stored answers that contain the old one from matching.
     */
    Image("image_attachment_placeholder"),
    Signature("signature_attachment_placeholder"),
}
