/*
 * Declares fetching calendar events between a start and an end date-time.
 */
package com.talsatec.network.store.calendar

import com.talsatec.network.model.TsoCalendarEvent
import java.time.LocalDateTime

interface ITsoCalendarStore {
    suspend fun getEvents(startDateTime: LocalDateTime, endDateTime: LocalDateTime): List<TsoCalendarEvent>
}
