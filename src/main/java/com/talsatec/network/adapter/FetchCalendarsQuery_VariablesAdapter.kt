/*
 * Writes the four FetchCalendarsQuery variables as named JSON fields: startDate and endDate
 * through AnyAdapter, and squadID and orgID through IntAdapter.
 */
package com.talsatec.network.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.talsatec.network.FetchCalendarsQuery

object FetchCalendarsQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: FetchCalendarsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Each name is written before its value, as JsonWriter requires inside an object; the
        // enclosing object is opened and closed by the caller.
        writer.name("startDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("squadID")
        IntAdapter.toJson(writer, customScalarAdapters, value.squadID)
        writer.name("orgID")
        IntAdapter.toJson(writer, customScalarAdapters, value.orgID)
    }


}
