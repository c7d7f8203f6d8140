/*
 * Describes, as Apollo compiled selections, a query for the current user's permissions, each with
 * a non-null name and key. The lists nest bottom-up through selections(), and __root is the public
 * entry point.
 */
package com.talsatec.network.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.talsatec.network.type.GraphQLString
import com.talsatec.network.type.Permission
import com.talsatec.network.type.User

public object FetchPermissionsQuerySelections {
  private val __permissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * permissions is a non-null list of non-null items, so an empty list is valid but nulls are not.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "permissions",
      type = Permission.type.notNull().list().notNull()
    ).selections(__permissions).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type.notNull()
    ).selections(__currentUser).build()
  )
}
