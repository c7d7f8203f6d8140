package com.talsatec.views.templateui.compose

/**
 * Every handler defaults to a no-op, so an unset callback silently ignores the event.
 */
data class CalendarScheduleListCallbacks(
    val onClickEvent: (eventId: String) -> Unit = {},
    val onClickTodayButton: () -> Unit = {},
    /** Passes the position of the first visible item to the client */
    val onFirstItemVisible: (Int) -> Unit = {},
)
