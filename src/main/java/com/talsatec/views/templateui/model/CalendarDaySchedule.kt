/*
 * Groups one date with the list of events scheduled on it.
 */
package com.talsatec.views.templateui.model

import java.time.LocalDate

data class CalendarDaySchedule(
    val date: LocalDate,
    val events: List<CalendarDayEvent>
)
