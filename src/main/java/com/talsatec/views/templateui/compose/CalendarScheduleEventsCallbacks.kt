/*
 * Holds the event click handler, which receives the event's id and does nothing by default.
 */
package com.talsatec.views.templateui.compose

data class CalendarScheduleEventsCallbacks(
    val onClickEvent: (eventId: String) -> Unit = {},
)
