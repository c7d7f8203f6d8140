/*
 * Declares the Boolean scalar type, mapped to kotlin.Boolean, as an Apollo custom scalar
 * descriptor.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Represents `true` or `false` values.
 */
public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
