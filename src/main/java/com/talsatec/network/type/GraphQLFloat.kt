package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Represents signed double-precision fractional values as specified by IEEE 754.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Maps the GraphQL Float scalar onto kotlin.Double, a 64-bit IEEE 754 value.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
