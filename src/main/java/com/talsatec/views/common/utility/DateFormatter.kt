package com.talsatec.views.common.utility

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

object DateFormatter {
    /**
     * Locale.US keeps month names as three ASCII letters, so the fixed slice positions hold in any
     * device language.
     */
    private val LOCAL_DATE_FORMAT = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)

    /**
     * Formats a backend date-time (ISO with offset, or a plain ISO date) as "dd MMM yyyy" in the
     * device's zone. Callers slice the result by position: day at 0..2, month at 3..6, year at 7..11.
     */
    fun getFormattedLocalDate(dateTime: String): String {
        val localDate = try {
            // Only text with an offset parses here. A late-evening time at -05:00 shows as the
            // next day on a device set to UTC.
            ZonedDateTime.parse(dateTime).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        } catch (e: DateTimeParseException) {
            // A plain date has no offset and falls through to its first ten characters. If that
            // fails too, the exception reaches the caller.
            LocalDate.parse(dateTime.take(10))
        }
        return localDate.format(LOCAL_DATE_FORMAT)
    }
}
