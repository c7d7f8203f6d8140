package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Represents non-fractional signed whole numeric values. Int can represent values between
 * -(2^31) and 2^31 - 1.
 */
public class GraphQLInt {
  public companion object {
    /**
     * Maps to kotlin.Int, so values outside the 32-bit signed range cannot be represented.
     */
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
