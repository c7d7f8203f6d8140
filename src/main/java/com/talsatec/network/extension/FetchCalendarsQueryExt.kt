/*
 * Converts an event from the GraphQL calendar query result into a GraphQlCalendarEvent. It reads
 * the start as a UTC instant, derives the end from the duration, formats both times with the
 * shared UTC formatter, and trims the title and location.
 */
package com.talsatec.network.extension

import com.talsatec.network.FetchCalendarsQuery
import com.talsatec.network.constants.DateTimeFormatConstants
import com.talsatec.network.model.GraphQlCalendarEvent
import java.time.ZoneOffset

fun FetchCalendarsQuery.Event.toCalendarEvent(): GraphQlCalendarEvent {
    // The start value's string form must be an ISO-8601 instant, such as text ending in Z.
    // Otherwise Instant.parse throws DateTimeParseException.
    val startTime = this.startTime.toString().toLocalDateTime(ZoneOffset.UTC)
    // The end is derived from the start. For example, a 09:00 start plus 5400 seconds gives 10:30.
    val endDateTime = startTime.plusSeconds(this.durationInSeconds.toLong())

    return GraphQlCalendarEvent(
            id = id,
            title = this.title.trim(),
            category = this.category,
            startDateTimeUtc = DateTimeFormatConstants.DATE_TIME_FORMATTER_UTC.format(startTime),
            endDateTimeUtc = DateTimeFormatConstants.DATE_TIME_FORMATTER_UTC.format(endDateTime),
            isAllDayEvent = this.isAllDayEvent,
            location = this.location?.trim()
    )
}
