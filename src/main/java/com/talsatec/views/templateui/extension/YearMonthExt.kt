package com.talsatec.views.templateui.extension

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Gets the full month name using the default locale.
 *
 * Retrieves the complete name of the month associated with this [YearMonth] instance according to
 * the system's default locale settings.
 * @receiver The [YearMonth] from which to extract the month name.
 * @return The full month name (e.g., "January", "February").
 */
internal fun YearMonth.getFullMonth(): String {
  return month.getDisplayName(TextStyle.FULL, Locale.getDefault())
}

/**
 * Gets the full month name and year formatted as a single string.
 * @receiver The [YearMonth] to format.
 * @return A formatted string in the format "Month Year" (e.g., "January 2025", "February 2025").
 */
internal val YearMonth.fullMonthYear: String get() {
  return "${this.getFullMonth()} $year"
}

/**
 * Generates a continuous sequence of [LocalDate] objects representing a calendar grid for this
 * month.
 *
 * This function creates a date range that starts on the first Sunday before (or on) the first day
 * of the month and ends on the first Saturday after (or on) the last day of the month. The
 * resulting sequence always starts on a Sunday and ends on a Saturday, providing a consistent
 * weekly structure for calendar displays.
 *
 * The sequence may include days from:
 * - The last few days of the previous month (to fill the first week)
 * - Days of the current month
 * - The first few days of the next month (to complete the last week)
 * @receiver The [YearMonth] for which to generate the calendar grid.
 * @return A [List] of [LocalDate] objects forming a continuous calendar grid that:
 * * Always starts on a Sunday
 * * Always ends on a Saturday
 * * Includes all days of the receiver month
 * * May contain 28-42 dates total (typically 35)
 * @see YearMonth.getAdjacentMonths
 * @see YearMonth.getFirstDayOfMonth
 */
internal val YearMonth.daysOfMonthGrid: List<LocalDate> get() {
  val first = this.atDay(1)
  val last = this.atEndOfMonth()

  // Weeks start on Sunday here no matter what the locale's first day of the week is.
  val start = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
  // nextOrSame keeps a month that ends on Saturday from gaining an extra week.
  val end = last.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))

  // The range includes both ends, so its length is always a whole number of weeks: 28 to 42 days.
  return generateSequence(start) { it.plusDays(1) }
    .takeWhile { it <= end }
    .toList()
}

/**
 * Returns a list of [YearMonth] objects representing this month and its adjacent months.
 *
 * Generates a continuous range of months centered on this month, including [range] months before
 * and after it. The result is ordered chronologically from the earliest month to the latest.
 *
 * For example, if called on March 2025 with `range = 1`, the result will be:
 * [February 2025, March 2025, April 2025].
 * @receiver The base [YearMonth] from which to calculate adjacent months.
 * @param range Number of months before and after this month to include.
 * @return A [List] containing the adjacent months in chronological order.
 */
internal fun YearMonth.getAdjacentMonths(range: Int): List<YearMonth> {
  return mutableListOf<YearMonth>().apply {
    // The list holds 2 * range + 1 months, oldest first. A negative range gives an empty list.
    for (i in -range..range) {
      add(this@getAdjacentMonths.plusMonths(i.toLong()))
    }
  }
}

/**
 * Returns the first day of this month as a [LocalDate].
 * @receiver The [YearMonth] from which to extract the first day.
 * @return A [LocalDate] representing the first day of the month.
 */
internal fun YearMonth.getFirstDayOfMonth(): LocalDate {
  return this.atDay(1)
}
