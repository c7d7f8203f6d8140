package com.talsatec.views.templateui.utils

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Both current values read the system clock and zone on every access, so two reads around midnight
 * can give different days.
 */
object DateUtils {

    /**
     * Return current date of type [LocalDate].
     */
    val currentDate: LocalDate
        get() = LocalDate.now()

    /**
     * Return current month  of type [YearMonth].
     */
    val currentMonth: YearMonth
        get() = YearMonth.now()

    /**
     * Return the narrow display names of the days of the week, starting on Sunday.
     */
    val daysOfWeek: List<String>
        get() {
            // The order is fixed to start on Sunday whatever the locale; only the letters are
            // localised, and names such as Tuesday and Thursday can give the same narrow letter.
            return listOf(
                DayOfWeek.SUNDAY,
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY,
                DayOfWeek.SATURDAY
            ).map { day -> day.getDisplayName(TextStyle.NARROW, Locale.getDefault()) }
        }
}
