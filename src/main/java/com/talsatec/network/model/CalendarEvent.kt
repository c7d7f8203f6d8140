/*
 * Event model holding UTC times as strings; optional fields default to false or empty.
 */
package com.talsatec.network.model

data class CalendarEvent(
    val id: String,
    val title: String,
    val startDateTimeUtc: String,
    val endDateTimeUtc: String,
    val isAllDayEvent: Boolean = false,
    val type: String = "",
    val category: String = "",
    val location: String = ""
)
