package com.talsatec.network.type

import com.apollographql.apollo.api.ObjectType

/**
 * This is what is used to query the API
 */
public class Query {
  public companion object {
    /**
     * Root query type descriptor; the name must match the schema's "Query" type.
     */
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
