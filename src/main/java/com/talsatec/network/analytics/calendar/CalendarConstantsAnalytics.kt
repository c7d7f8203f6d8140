/*
 * Holds the string names for calendar analytics. CalendarAnalytics sends CALENDAR_GROUP as the
 * group property on every event, and the rest serve as event names, so changing a value changes
 * what the analytics service records.
 */
package com.talsatec.network.analytics.calendar

object CalendarConstantsAnalytics {
    const val CALENDAR_GROUP = "calendar"
    const val CALENDAR_SCREEN_VIEWED_EVENT = "calendar_screen_viewed"
    const val CALENDAR_EVENTS_LOADED_EVENT = "calendar_events_loaded"
    const val CALENDAR_EVENTS_FAILED_EVENT = "calendar_events_failed"
    const val CALENDAR_TODAY_WIDGET_LOADED_EVENT = "calendar_today_widget_loaded"
    const val CALENDAR_TODAY_WIDGET_FAILED_EVENT = "calendar_today_widget_failed"
    const val CALENDAR_DROPDOWN_BUTTON_TAPPED_EVENT = "calendar_dropdown_button_tapped"
    const val CALENDAR_GRID_DATE_TAPPED_EVENT = "calendar_grid_date_tapped"
    const val CALENDAR_NEXT_MONTH_BUTTON_TAPPED_EVENT = "calendar_next_month_button_tapped"
    const val CALENDAR_PREVIOUS_MONTH_BUTTON_TAPPED_EVENT = "calendar_previous_month_button_tapped"
    const val CALENDAR_TODAY_BUTTON_TAPPED_EVENT = "calendar_today_button_tapped"
}
