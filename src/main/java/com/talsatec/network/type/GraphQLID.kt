package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Represents string values. Example: “0x13AF”. String value is not a human-readable.
 */
public class GraphQLID {
  public companion object {
    /**
     * IDs map to kotlin.String even when they look numeric, so never do arithmetic on them.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
