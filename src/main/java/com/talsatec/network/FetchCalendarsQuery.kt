/*
 * Describes one GraphQL query operation for the Apollo client. The class carries the four
 * variables, writes them through its variables adapter and reads the reply through the response
 * adapter into the nested Data classes. The result nests currentUser, then the organisations
 * matching orgID, each with its calendar filtered by the two dates and the squad, then that
 * calendar's events. Because it is a data class, two queries with equal variables are equal.
 */
package com.talsatec.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.talsatec.network.adapter.FetchCalendarsQuery_ResponseAdapter
import com.talsatec.network.adapter.FetchCalendarsQuery_VariablesAdapter
import com.talsatec.network.selections.FetchCalendarsQuerySelections
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

/**
 * The calendar events of one squad of an organisation between two dates.
 */
public data class FetchCalendarsQuery(
  public val startDate: Any,
  public val endDate: Any,
  public val squadID: Int,
  public val orgID: Int,
) : Query<FetchCalendarsQuery.Data> {
  /**
   * The id, document and name come from the companion object, so every instance returns the same
   * three values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter writes all four variables, using customScalarAdapters for the two dates, which
    // are typed Any here and declared DateTime in the document.
    FetchCalendarsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = FetchCalendarsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection set at the data field of the schema's Query type; the reply is parsed
   * against that selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.talsatec.network.type.Query.type
  )
  .selections(selections = FetchCalendarsQuerySelections.__root)
  .build()

  public data class Data(
    public val currentUser: CurrentUser,
  ) : Query.Data

  public data class CurrentUser(
    public val organisations: List<Organisation>,
  )

  public data class Organisation(
    public val calendar: Calendar,
  )

  public data class Calendar(
    public val events: List<Event>,
  )

  /**
   * startTime is Any because it is a DateTime scalar, and location is the only field that may be
   * null.
   */
  public data class Event(
    public val title: String,
    public val id: String,
    public val category: String,
    public val startTime: Any,
    public val durationInSeconds: Int,
    public val isAllDayEvent: Boolean,
    public val location: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "076840c8a6a3713f1c5d208ab8c42a8ded073ea601ce53934f00beb95c257b3c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FetchCalendars(\$startDate: DateTime!, \$endDate: DateTime!, \$squadID: Int!, \$orgID: Int!) { currentUser { organisations(orgId: \$orgID) { calendar(startDate: \$startDate, endDate: \$endDate, squadId: \$squadID) { events { title id category startTime durationInSeconds isAllDayEvent location } } } } }"

    public const val OPERATION_NAME: String = "FetchCalendars"
  }
}
