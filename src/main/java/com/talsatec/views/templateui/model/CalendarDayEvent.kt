/*
 * Describes one timed entry within a day: id, title, start and end times, and category.
 */
package com.talsatec.views.templateui.model

import java.time.LocalTime

data class CalendarDayEvent(
    val id: String,
    val title: String,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val category: CalendarEventCategory,
)
