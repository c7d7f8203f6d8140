/*
 * Models entries of a calendar list: either a month marker or a single day's schedule.
 */
package com.talsatec.views.templateui.model

import java.time.YearMonth

/**
 * Being sealed, an exhaustive when over items must handle both Month and Day.
 */
sealed interface CalendarSectionItem {
    data class Month(val yearMonth: YearMonth): CalendarSectionItem
    data class Day(val daySchedule: CalendarDaySchedule): CalendarSectionItem
}
