/*
 * Describes a GraphQL query with no variables that reads the signed-in user's permissions, each
 * with a name and a key. The Apollo client sends the document or its id, then parses the reply
 * through the response adapter into Data, CurrentUser and a list of Permission.
 */
package com.talsatec.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.talsatec.network.adapter.FetchPermissionsQuery_ResponseAdapter
import com.talsatec.network.selections.FetchPermissionsQuerySelections
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

/**
 * The permissions of the signed-in user.
 */
public class FetchPermissionsQuery() : Query<FetchPermissionsQuery.Data> {
  /**
   * With no variables, every instance stands for the same request, so equality and the hash depend
   * only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so the writer gets nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  /**
   * The response adapter turns the JSON under data into Data.
   */
  override fun adapter(): Adapter<Data> = FetchPermissionsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection set at the data field of the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.talsatec.network.type.Query.type
  )
  .selections(selections = FetchPermissionsQuerySelections.__root)
  .build()

  public data class Data(
    public val currentUser: CurrentUser,
  ) : Query.Data

  public data class CurrentUser(
    public val permissions: List<Permission>,
  )

  public data class Permission(
    public val name: String,
    public val key: String,
  )

  public companion object {
    public const val OPERATION_ID: String = "720664cb157ceebe8c07cabffea182b39aad2312356137aa086830a5ec300891"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query FetchPermissions {
     *   currentUser {
     *     permissions {
     *       name
     *       key
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FetchPermissions { currentUser { permissions { name key } } }"

    public const val OPERATION_NAME: String = "FetchPermissions"
  }
}
