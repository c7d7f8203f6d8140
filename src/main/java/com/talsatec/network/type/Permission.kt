package com.talsatec.network.type

import com.apollographql.apollo.api.ObjectType

/**
 * Helps return info on specific permissions
 */
public class Permission {
  public companion object {
    /**
     * Schema type descriptor; the name must match the GraphQL "Permission" type.
     */
    public val type: ObjectType = ObjectType.Builder("Permission").build()
  }
}
