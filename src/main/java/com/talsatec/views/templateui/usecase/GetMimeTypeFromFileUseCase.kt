package com.talsatec.views.templateui.usecase

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Gives a file's MIME type: from the content resolver when it knows the file, else from the file
 * extension, else the generic binary type.
 */
class GetMimeTypeFromFileUseCase(private val context: Context) {
    /**
     * The extension is lowercased so "PHOTO.JPG" maps like "photo.jpg". A file with no extension
     * falls through to the binary type.
     */
    operator fun invoke(file: File): String =
        context.contentResolver.getType(Uri.fromFile(file))
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: DEFAULT_MIME_TYPE

    companion object {
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
