/*
 * Converts a TsoCalendarEvent into the generic CalendarEvent. The id becomes its string form, name
 * becomes the title, and both UTC times pass through unchanged.
 */
package com.talsatec.network.extension

import com.talsatec.network.model.CalendarEvent
import com.talsatec.network.model.TsoCalendarEvent

fun TsoCalendarEvent.toCalendarEvent() : CalendarEvent {
    return CalendarEvent(
            id = this.id.toString(),
            title = this.name,
            startDateTimeUtc = startDateTimeUtc,
            endDateTimeUtc = endDateTimeUtc
    )
}
