/*
 * Holds a shared formatter for UTC timestamps with a literal trailing Z.
 */
package com.talsatec.network.constants

import java.time.format.DateTimeFormatter

object DateTimeFormatConstants {
    val DATE_TIME_FORMATTER_UTC: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
}
