/*
 * Describes the User GraphQL object type for Apollo and one compiled argument definition, orgId,
 * built from its name alone.
 */
package com.talsatec.network.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Helps return data related to a User
 */
public class User {
  public companion object {
    public val __organisations_orgId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("orgId")
          .build()

    public val type: ObjectType = ObjectType.Builder("User").build()
  }
}
