/*
 * String helpers that build and split file names and paths, and keep only digits.
 */
package com.talsatec.views.templateui.extension

import java.util.Locale

/**
 * An empty extension gives "name." and the trim drops that dot, returning "name"; leading dots of
 * the name are removed too.
 */
internal fun String.combineFileNameWithExtension(extension: String): String{
    return String.format(Locale.ROOT,"%s.%s", this, extension).trim('.')
}

/**
 * For "dir/photo_01.jpg" this returns "photo"; with no underscore, the whole last segment,
 * extension included, comes back.
 */
internal fun String.getFileNameFromFilePath(): String{
    return this.substringAfterLast("/").substringBeforeLast("_")
}

internal fun String.getExtensionFromFilePath(): String{
    return this.substringAfterLast("/").substringAfterLast(".", "").lowercase()
}

internal val String.onlyNumbers: String
    get() = replace(Regex("[^0-9]"), "")
