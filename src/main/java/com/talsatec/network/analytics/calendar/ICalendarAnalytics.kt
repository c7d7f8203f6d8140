/*
 * Lists the calendar analytics events that callers can send, one method per event;
 * CalendarAnalytics implements it.
 */
package com.talsatec.network.analytics.calendar

interface ICalendarAnalytics {
    fun calendarScreenViewed()
    fun calendarEventsLoaded()
    fun calendarEventsFailed()
    fun calendarTodayWidgetLoaded()
    fun calendarTodayWidgetFailed()
    fun calendarDropdownButtonTapped()
    fun calendarGridDateSelected()
    fun calendarNextMonthButtonTapped()
    fun calendarPreviousMonthButtonTapped()
    fun calendarTodayButtonTapped()
}
