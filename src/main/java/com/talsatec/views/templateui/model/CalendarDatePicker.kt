/*
 * Holds a date picker's state: the month shown first, the selected date, and an integer per date
 * in events.
 */
package com.talsatec.views.templateui.model

import java.time.LocalDate
import java.time.YearMonth

data class CalendarDatePicker(
    val defaultYearMonth: YearMonth,
    val selectedLocalDate: LocalDate,
    val events: Map<LocalDate, Int>
)
