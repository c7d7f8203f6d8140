package com.talsatec.views.templateui.constants

/**
 * Centralized date and time format constants.
 *
 * These constants define common date/time patterns used throughout the application.
 * Update these values to change date/time formats application-wide.
 */
object DateTimeFormatConstants {
  /** 24-hour time format used for displaying hours and minutes. Pattern: "HH:mm" (e.g., "14:30") */
  const val HOUR_MINUTE_FORMAT = "HH:mm"

  /**
   * Day of month format. Pattern: "dd" (e.g., "05", "15")
   */
  const val DAY_FORMAT = "dd"
}
