/*
 * Fetches calendar events for a time range. ODataCalendarQueryHelper turns the range into OData
 * parameters, only their filter is sent to the API, and the API's list is returned unchanged.
 */
package com.talsatec.network.store.calendar

import com.talsatec.network.api.TsoCalendarApi
import com.talsatec.network.model.TsoCalendarEvent
import com.talsatec.network.odata.ODataCalendarQueryHelper
import java.time.LocalDateTime
import javax.inject.Inject

class TsoCalendarStore @Inject constructor(private val tsoCalendarApi: TsoCalendarApi) : ITsoCalendarStore {

    override suspend fun getEvents(startDateTime: LocalDateTime, endDateTime: LocalDateTime): List<TsoCalendarEvent> =
        ODataCalendarQueryHelper.queryGetCalendarEvents(startDateTime, endDateTime).let { oDataParameters ->
            tsoCalendarApi.getEvents(oDataParameters.filter)
        }
}
