/*
 * Describes the Organisation GraphQL object type for Apollo together with three compiled argument
 * definitions, startDate, endDate and squadId, each built from its argument name alone.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Helps return data related to an organisation
 */
public class Organisation {
  public companion object {
    /**
     * Only the name is set; no other builder options are applied.
     */
    public val __calendar_startDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startDate")
          .build()

    public val __calendar_endDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endDate")
          .build()

    public val __calendar_squadId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("squadId")
          .build()

    public val type: ObjectType = ObjectType.Builder("Organisation").build()
  }
}
