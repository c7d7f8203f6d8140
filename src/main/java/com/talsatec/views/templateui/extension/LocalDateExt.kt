package com.talsatec.views.templateui.extension

import com.talsatec.views.templateui.constants.DateTimeFormatConstants
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Retrieves the day of the month as a two-digit string.
 *
 * The day is formatted using the [DateTimeFormatConstants.DAY_FORMAT] format (e.g., "01", "15",
 * "31").
 * @receiver The [LocalDate] to extract the day from.
 * @return The day of the month as a zero-padded two-digit string.
 * @see DateTimeFormatConstants.DAY_FORMAT
 */
internal val LocalDate.day: String get() {
  // The formatter is built on every call; "dd" pads single digits, so the 5th gives "05".
  return this.format(DateTimeFormatter.ofPattern(DateTimeFormatConstants.DAY_FORMAT))
}

/**
 * Gets the abbreviated day of week name using the system's default locale.
 * @receiver The [LocalDate] to extract the day of week from.
 * @return The short day name in the default locale (e.g., "Mon", "Tue", "Wed", "Thu", "Fri", "Sat",
 *   "Sun").
 */
internal val LocalDate.shortDayOfWeek: String get() {
  // The result follows the device locale, so its text and length vary by language.
  return this.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
}

/**
 * Gets the full month name using the system's default locale.
 * @receiver The [LocalDate] to extract the month from.
 * @return The full month name (e.g., "January", "February").
 */
internal fun LocalDate.getFullMonth(): String {
  return month.getDisplayName(TextStyle.FULL, Locale.getDefault())
}

/**
 * Formats the date as a combination of day number and abbreviated day name.
 *
 * Returns a string in the format "## Day" (e.g., "15 Mon", "03 Tue").
 * @receiver The [LocalDate] to format.
 * @return A formatted string containing the zero-padded day of month followed by the short day
 *   name.
 */
internal val LocalDate.weekDay: String get() {
  // For Monday the 3rd this gives "03 Mon" in an English locale.
  return "${this.day} ${this.shortDayOfWeek}"
}

/**
 * Calculates the position of this date within a continuous calendar view spanning multiple months.
 *
 * This function is useful for calendar implementations where dates from adjacent months are
 * displayed. It computes the index of this date by counting the days of the preceding
 * [adjacentMonths] months before the base month.
 * @receiver The base [LocalDate] from which to calculate the index.
 * @param adjacentMonths The number of months before the base month to include in the calculation.
 * @return The zero-based index of this date: the total length of the preceding months, plus the
 *   zero-based day of month, plus [adjacentMonths].
 */
internal fun LocalDate.getMonthDayIndex(adjacentMonths: Int): Int {
  // Each earlier month is measured from the receiver, so its real length is counted: for 10 March
  // 2025 with one month back this adds February's 28 days.
  val daysBefore = (1..adjacentMonths).sumOf { minusMonths(it.toLong()).lengthOfMonth() }
  // Adding adjacentMonths puts one extra slot per preceding month; for 10 March 2025 with 1 the
  // result is 28 + 10 - 1 + 1 = 38. With zero or a negative value the range is empty and the index
  // is just the zero-based day.
  return daysBefore + dayOfMonth - 1 + adjacentMonths
}

/**
 * Returns a new [LocalDate] representing the last day of the target month.
 * @receiver The base [LocalDate] from which to calculate the offset.
 * @param nextMonth The number of months to add to the base year-month.
 * @return A [LocalDate] instance representing the last calendar day of the target month.
 */
internal fun LocalDate.getLastDayOfNextMonth(nextMonth: Int): LocalDate {
  // Taking the month end after the shift handles short months: 31 January plus one month gives 28
  // or 29 February.
  return plusMonths(nextMonth.toLong()).with(TemporalAdjusters.lastDayOfMonth())
}

/**
 * Returns a new [LocalDate] representing the first day of the target month.
 * @receiver The base [LocalDate] from which to calculate the offset.
 * @param previousMonth The number of months to subtract from the base year-month.
 * @return A [LocalDate] instance representing the first calendar day of the target month.
 */
internal fun LocalDate.getFirstDayOfPreviousMonth(previousMonth: Int): LocalDate {
  // Moving to day 1 after subtracting means the day of the receiver never affects the result.
  return minusMonths(previousMonth.toLong()).with(TemporalAdjusters.firstDayOfMonth())
}

/**
 * Converts this [LocalDate] to a [YearMonth] representing its month.
 *
 * Extracts the year and month components from the receiver, discarding the day of month information
 * to create a [YearMonth] instance.
 * @receiver The [LocalDate] to convert to a [YearMonth].
 * @return A [YearMonth] instance representing the same month as this [LocalDate].
 */
internal val LocalDate.yearMonth: YearMonth get() {
  // Converting at start of day keeps only the year and month and drops the day.
  return YearMonth.from(atStartOfDay())
}
