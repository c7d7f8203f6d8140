/*
 * Declares the Apollo GraphQL object type descriptor named Event.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.ObjectType

public class Event {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Event").build()
  }
}
