/*
 * Turns encoded attachment strings into multipart attachment metadata and turns hex text into
 * Compose colors. One attachment parser splits a file name from a path at a placeholder. The other
 * strips a marker and decodes the rest as JSON. The color parser adds a missing hash before
 * calling the Android color parser.
 */
package com.talsatec.feature.forms.extension

import androidx.compose.ui.graphics.Color
import com.talsatec.feature.forms.data.local.AttachmentType
import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper.PostFormRequestMultiPart
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper.PostFormRequestMultiPart.AttachmentMetadata
import com.talsatec.views.templateui.extension.combineFileNameWithExtension
import java.io.File
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

// Expects the string as "<fileName><placeholder><path>".
internal fun String.toAttachmentMetadata(attachmentType: AttachmentType): PostFormRequestMultiPart.AttachmentMetadata.Attachment {
    // If the placeholder is missing, substringBefore returns the whole string, so fileName is the
    // full input.
    val fileName = substringBefore(attachmentType.placeholder)
    // Example: "photo<placeholder>/tmp/a.jpg" gives fileName "photo", filePath "/tmp/a.jpg" and
    // name "photo.jpeg".
    val filePath = removePrefix(fileName + attachmentType.placeholder)
    return PostFormRequestMultiPart.AttachmentMetadata.Attachment(
        name = "$fileName.jpeg",
        uploadType = when (attachmentType) {
            AttachmentType.Image -> UploadAttachmentType.Image(File(filePath))
            AttachmentType.Signature -> UploadAttachmentType.Signature(filePath)
        },
    )
}

internal fun String.toPresignedAttachmentMetadata(): AttachmentMetadata.PresignedAttachment? {
    // If the marker is absent, the whole string is decoded as JSON.
    val presignedJson = removePrefix("presigned_attachment_placeholder")
    val data = try {
        Json.decodeFromString<AttachmentState.Data>(presignedJson)
    } catch (se: SerializationException) {
        // Only serialization failures are caught, and they yield null instead of an attachment.
        Timber.e(se, "Unable to decode from json")
        null
    }
    return data?.let {
        AttachmentMetadata.PresignedAttachment(
            fileName = it.fileName.combineFileNameWithExtension(it.extension),
            key = it.filePath,
        )
    }
}

internal fun String.hexaToComposeColor(defaultColor: Color? = null): Color {
    return try {
        // Example: "ff0000" becomes "#ff0000". An unparseable value returns defaultColor, or
        // rethrows when none is given.
        val hexColor = if (this.startsWith("#")) this else "#$this"
        Color(android.graphics.Color.parseColor(hexColor))
    } catch (e: IllegalArgumentException) {
        defaultColor ?: throw e
    }
}
