package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Represents human-readable string values encoded with UTF‐8, such as “Hello World”.
 */
public class GraphQLString {
  public companion object {
    /**
     * Maps the GraphQL String scalar onto kotlin.String for generated models.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
