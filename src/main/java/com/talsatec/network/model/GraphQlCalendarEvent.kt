/*
 * Holds one calendar event whose start and end stay as UTC strings and whose location is optional.
 */
package com.talsatec.network.model

data class GraphQlCalendarEvent(
    val id: String,
    val title: String,
    val category: String,
    val startDateTimeUtc: String,
    val endDateTimeUtc: String,
    val isAllDayEvent: Boolean,
    val location: String?
)
