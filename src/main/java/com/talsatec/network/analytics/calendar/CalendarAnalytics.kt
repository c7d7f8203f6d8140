/*
 * Sends calendar screen analytics to the injected IMixPanelAnalytics. Each method makes exactly
 * one trackEvent call with a fixed event name from CalendarConstantsAnalytics and the same group
 * property, so every calendar event carries group "calendar". The class keeps no state of its own;
 * callers choose when each event fires.
 */
package com.talsatec.network.analytics.calendar

import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_DROPDOWN_BUTTON_TAPPED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_EVENTS_FAILED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_EVENTS_LOADED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_GRID_DATE_TAPPED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_GROUP
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_NEXT_MONTH_BUTTON_TAPPED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_PREVIOUS_MONTH_BUTTON_TAPPED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_SCREEN_VIEWED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_TODAY_BUTTON_TAPPED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_TODAY_WIDGET_FAILED_EVENT
import com.talsatec.network.analytics.calendar.CalendarConstantsAnalytics.CALENDAR_TODAY_WIDGET_LOADED_EVENT
import javax.inject.Inject

/**
 * Built by dependency injection; the interface lets callers and tests swap in another
 * ICalendarAnalytics.
 */
class CalendarAnalytics @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics
) : ICalendarAnalytics {

    override fun calendarScreenViewed() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_SCREEN_VIEWED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarEventsLoaded() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_EVENTS_LOADED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    /**
     * The failure events carry no error detail, only the event name and the group.
     */
    override fun calendarEventsFailed() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_EVENTS_FAILED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarTodayWidgetLoaded() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_TODAY_WIDGET_LOADED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarTodayWidgetFailed() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_TODAY_WIDGET_FAILED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarDropdownButtonTapped() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_DROPDOWN_BUTTON_TAPPED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    /**
     * The method name says selected, but the event sent is calendar_grid_date_tapped.
     */
    override fun calendarGridDateSelected() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_GRID_DATE_TAPPED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarNextMonthButtonTapped() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_NEXT_MONTH_BUTTON_TAPPED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    override fun calendarPreviousMonthButtonTapped() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_PREVIOUS_MONTH_BUTTON_TAPPED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    /**
     * Like every method here, this passes the shared DEFAULT_PROPERTIES map, so the tap carries no
     * extra properties such as the date.
     */
    override fun calendarTodayButtonTapped() {
        mixPanelAnalytics.trackEvent(
            eventName = CALENDAR_TODAY_BUTTON_TAPPED_EVENT,
            properties = DEFAULT_PROPERTIES
        )
    }

    companion object {
        /**
         * Internal so that code in the same module, such as tests, can check the exact properties
         * sent. It is a single read-only map created once and shared by every call.
         */
        internal val DEFAULT_PROPERTIES = mapOf("group" to CALENDAR_GROUP)
    }
}
