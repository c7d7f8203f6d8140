/*
 * Declares the Apollo GraphQL object type descriptor named Calendar.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.ObjectType

public class Calendar {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Calendar").build()
  }
}
