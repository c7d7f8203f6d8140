package com.talsatec.views.templateui.extension

import com.talsatec.views.templateui.constants.DateTimeFormatConstants
import com.talsatec.views.templateui.model.CalendarDayEvent
import java.time.format.DateTimeFormatter

/**
 * Formats the time range of this calendar event for display.
 *
 * Converts the event's [CalendarDayEvent.startTime] and [CalendarDayEvent.endTime] to formatted
 * time strings and concatenates them with a hyphen separator. The resulting format is "HH:mm -
 * HH:mm", where "HH:mm" represents the hour and minute in 24-hour format.
 * @receiver The calendar day event containing the time range to format.
 * @return A formatted string representing the time range in "HH:mm - HH:mm" format.
 * @see CalendarDayEvent.startTime
 * @see CalendarDayEvent.endTime
 */
val CalendarDayEvent.hourMinutes: String get() {
  // The pattern is rebuilt on every call; uppercase HH gives 24-hour time, so 2:30 PM shows as
  // "14:30".
  val formatter = DateTimeFormatter.ofPattern(DateTimeFormatConstants.HOUR_MINUTE_FORMAT)
  // Both ends use the same formatter, so an event from 09:00 to 17:15 reads "09:00 - 17:15".
  return "${startTime.format(formatter)} - ${endTime.format(formatter)}"
}
