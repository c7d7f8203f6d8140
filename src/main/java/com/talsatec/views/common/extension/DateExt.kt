package com.talsatec.views.common.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats epoch milliseconds with the given pattern in UTC, so a literal 'Z' in the pattern is true.
 */
fun formatDate(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).apply {
        // Each call builds its own formatter, since SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII.
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(millis))
