/*
 * Fetches calendar events from one endpoint, narrowed by a $filter expression that the caller
 * builds.
 */
package com.talsatec.network.api

import com.talsatec.network.model.TsoCalendarEvent
import retrofit2.http.GET
import retrofit2.http.Query

interface TsoCalendarApi {

    @GET("/api/External/Events")
    suspend fun getEvents(@Query("\$filter") filter: String): List<TsoCalendarEvent>
}
