/*
 * Converts the JSON response of FetchCalendarsQuery into typed objects and back, with one adapter
 * object per nesting level: Data holds CurrentUser, which holds a list of Organisation, each with
 * one Calendar holding a list of Event. Every fromJson reads field names through selectName
 * against its RESPONSE_NAMES, stores each value by its index, and builds the result once the loop
 * ends. Every toJson writes the same fields in the same order. Child adapters are wrapped with
 * obj() for nested objects and with list() for arrays.
 */
package com.talsatec.network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.talsatec.network.FetchCalendarsQuery

object FetchCalendarsQuery_ResponseAdapter {

    /**
     * Top level of the response; its only field is currentUser.
     */
    object Data : Adapter<FetchCalendarsQuery.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FetchCalendarsQuery.Data {
            // Stays null until the currentUser field is read; if the reader never meets that
            // field, the missingField call below stops the parse instead of building a Data.
            var _currentUser: FetchCalendarsQuery.CurrentUser? = null
            while (true) {
                // selectName gives the position of the current field name in RESPONSE_NAMES, so
                // case 0 means "currentUser"; any other result ends the loop, which is how the end
                // of the object is reached.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _currentUser = CurrentUser.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField never returns, so a response without currentUser raises an error here
            // rather than yielding a partial object.
            return FetchCalendarsQuery.Data(
                currentUser = _currentUser ?: missingField(reader, "currentUser")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchCalendarsQuery.Data
        ) {
            writer.name("currentUser")
            // obj() makes the CurrentUser adapter write its fields inside a nested JSON object.
            CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
        }


        /**
         * The order of this list fixes the indices matched in fromJson; reordering it without
         * changing the when branches would assign values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("currentUser")
    }
    object CurrentUser : Adapter<FetchCalendarsQuery.CurrentUser> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FetchCalendarsQuery.CurrentUser {
            var _organisations: List<FetchCalendarsQuery.Organisation>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and calls the Organisation adapter once per
                    // element; an empty array gives an empty list, which still counts as present.
                    0 -> _organisations = Organisation.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FetchCalendarsQuery.CurrentUser(
                organisations = _organisations ?: missingField(reader, "organisations")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchCalendarsQuery.CurrentUser
        ) {
            writer.name("organisations")
            Organisation.obj().list().toJson(writer, customScalarAdapters, value.organisations)
        }


        val RESPONSE_NAMES = listOf("organisations")
    }
    object Organisation : Adapter<FetchCalendarsQuery.Organisation> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FetchCalendarsQuery.Organisation {
            var _calendar: FetchCalendarsQuery.Calendar? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _calendar = Calendar.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each organisation is required to carry a calendar.
            return FetchCalendarsQuery.Organisation(
                calendar = _calendar ?: missingField(reader, "calendar")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchCalendarsQuery.Organisation
        ) {
            writer.name("calendar")
            Calendar.obj().toJson(writer, customScalarAdapters, value.calendar)
        }


        val RESPONSE_NAMES = listOf("calendar")
    }
    object Calendar : Adapter<FetchCalendarsQuery.Calendar> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FetchCalendarsQuery.Calendar {
            var _events: List<FetchCalendarsQuery.Event>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _events = Event.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FetchCalendarsQuery.Calendar(
                events = _events ?: missingField(reader, "events")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchCalendarsQuery.Calendar
        ) {
            writer.name("events")
            Event.obj().list().toJson(writer, customScalarAdapters, value.events)
        }


        val RESPONSE_NAMES = listOf("events")
    }
    object Event : Adapter<FetchCalendarsQuery.Event> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FetchCalendarsQuery.Event {
            // Every field starts as null so that the required ones can be checked after the loop;
            // if a field appears twice, the later value replaces the earlier one.
            var _title: String? = null
            var _id: String? = null
            var _category: String? = null
            var _startTime: Any? = null
            var _durationInSeconds: Int? = null
            var _isAllDayEvent: Boolean? = null
            var _location: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter reads startTime without a fixed type, so the value is kept as Any
                    // in whatever JSON form arrives.
                    3 -> _startTime = AnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _durationInSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _isAllDayEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // location is the only optional field: NullableStringAdapter accepts a JSON
                    // null, and the constructor below passes it on without a missingField check.
                    6 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: an event holding title, id, category, startTime and durationInSeconds but
            // no isAllDayEvent fails at the isAllDayEvent check, whereas an event lacking only
            // location builds with location = null.
            return FetchCalendarsQuery.Event(
                title = _title ?: missingField(reader, "title"),
                id = _id ?: missingField(reader, "id"),
                category = _category ?: missingField(reader, "category"),
                startTime = _startTime ?: missingField(reader, "startTime"),
                durationInSeconds = _durationInSeconds ?: missingField(reader, "durationInSeconds"),
                isAllDayEvent = _isAllDayEvent ?: missingField(reader, "isAllDayEvent"),
                location = _location
            )
        }

        /**
         * Writes all seven fields in RESPONSE_NAMES order, and writes location even when it is
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchCalendarsQuery.Event
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("startTime")
            AnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
            writer.name("durationInSeconds")
            IntAdapter.toJson(writer, customScalarAdapters, value.durationInSeconds)
            writer.name("isAllDayEvent")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAllDayEvent)
            writer.name("location")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
        }


        /**
         * Indices 0 to 6 in this list must line up with the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("title", "id", "category", "startTime", "durationInSeconds", "isAllDayEvent", "location")
    }
}
