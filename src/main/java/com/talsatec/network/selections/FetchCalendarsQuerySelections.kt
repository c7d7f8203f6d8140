/*
 * Describes, as Apollo compiled selections, the field tree of a calendar query: currentUser, then
 * its organisations filtered by orgID, each organisation's calendar for the startDate, endDate and
 * squadID variables, and that calendar's events with their fields. The private lists are built
 * bottom-up, each nested through selections() in the one above, and only __root is public as the
 * entry point.
 */
package com.talsatec.network.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.talsatec.network.type.Calendar
import com.talsatec.network.type.DateTime
import com.talsatec.network.type.Event
import com.talsatec.network.type.GraphQLBoolean
import com.talsatec.network.type.GraphQLInt
import com.talsatec.network.type.GraphQLString
import com.talsatec.network.type.Organisation
import com.talsatec.network.type.User

public object FetchCalendarsQuerySelections {
  /**
   * Every event field is non-null except location, which may come back null.
   */
  private val __events: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "durationInSeconds",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAllDayEvent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build()
  )

  /**
   * events is a non-null list of non-null Event objects, so neither the list nor its items may be
   * null, though the list may be empty.
   */
  private val __calendar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "events",
      type = Event.type.notNull().list().notNull()
    ).selections(__events).build()
  )

  /**
   * Each argument links a calendar parameter defined on Organisation to the query variable of the
   * given name, for example the squadId parameter takes the value of the squadID variable.
   */
  private val __organisations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "calendar",
      type = Calendar.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Organisation.__calendar_endDate).value(CompiledVariable("endDate")).build(),
      CompiledArgument.Builder(Organisation.__calendar_squadId).value(CompiledVariable("squadID")).build(),
      CompiledArgument.Builder(Organisation.__calendar_startDate).value(CompiledVariable("startDate")).build()
    )).selections(__calendar).build()
  )

  /**
   * organisations takes orgID as its only argument and returns a non-null list of non-null
   * organisations.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organisations",
      type = Organisation.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(User.__organisations_orgId).value(CompiledVariable("orgID")).build()
    )).selections(__organisations).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type.notNull()
    ).selections(__currentUser).build()
  )
}
