/*
 * Creates uniquely named files in the app's external files directories, naming each as prefix, a
 * yyyyMMdd_HHmmss timestamp and the random part added by File.createTempFile. One overload takes
 * prefix, suffix and directory directly and defaults to a .jpg in Pictures; the other derives
 * prefix and suffix from a file name and writes to Documents.
 */
package com.talsatec.views.common.utility

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtil {

    private const val MEDIA_FILE_DATE_FORMAT = "yyyyMMdd_HHmmss"

    private const val MEDIA_IMAGE_PREFIX = "IMAGE"
    private const val MEDIA_FILE_PREFIX = "FILE"
    private const val MEDIA_IMAGE_SUFFIX = ".jpg"
    private const val MIN_PREFIX = 3

    fun createFile(
        context: Context,
        prefix: String = MEDIA_IMAGE_PREFIX,
        suffix: String = MEDIA_IMAGE_SUFFIX,
        directory: String = Environment.DIRECTORY_PICTURES,
        date: Date = Date(),
    ): File {
        val datePart = SimpleDateFormat(MEDIA_FILE_DATE_FORMAT, Locale.ENGLISH).format(date)

        return File.createTempFile(
            "${prefix}_${datePart}_",
            suffix,
            context.getExternalFilesDir(directory)
        )
    }

    @Suppress("SameParameterValue")
    @Throws(IOException::class)
    fun createFile(
        context: Context,
        fileName: String,
        date: Date = Date(),
    ): File {

        // Uses the text before the last dot, falling back to FILE when it is under three
        // characters; for example "ab.pdf" gives "FILE" and "report.pdf" gives "report".
        val prefix = fileName.substringBeforeLast(delimiter = ".")
            .takeIf { it.length >= MIN_PREFIX } ?: MEDIA_FILE_PREFIX

        // A name without a dot, or ending in one, yields a null suffix, which createTempFile
        // replaces with ".tmp"; "report.pdf" gives ".pdf".
        val suffix = fileName.substringAfterLast(delimiter = ".", missingDelimiterValue = "")
            .takeIf { it.isNotBlank() }?.let { ".$it" }

        val datePart = SimpleDateFormat(MEDIA_FILE_DATE_FORMAT, Locale.ENGLISH).format(date)

        return File.createTempFile(
            "${prefix}_${datePart}_",
            suffix,
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        )
    }
}
