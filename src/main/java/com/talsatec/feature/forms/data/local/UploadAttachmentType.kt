package com.talsatec.feature.forms.data.local

import java.io.File

/**
 * What an attachment upload sends: a signature drawn on screen or an image file.
 */
sealed class UploadAttachmentType {
    /**
     * A signature is sent from memory as base64; an image from its file.
     */
    data class Signature(val base64Image: String) : UploadAttachmentType()
    data class Image(val file: File) : UploadAttachmentType()
}
