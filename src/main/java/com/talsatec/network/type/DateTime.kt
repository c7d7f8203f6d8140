/*
 * Declares the DateTime custom scalar, whose values map to kotlin.Any.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.CustomScalarType

public class DateTime {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
