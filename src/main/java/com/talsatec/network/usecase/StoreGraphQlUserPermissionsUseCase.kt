/*
 * Fetches the user's permissions over GraphQL and puts a copy into the shared
 * UserPermissionController; the result is false only when the fetch fails with status 401.
 */
package com.talsatec.network.usecase

import com.talsatec.network.FetchPermissionsQuery
import com.talsatec.network.model.GraphQlException
import com.talsatec.network.store.graphql.IGraphQlStore
import com.talsatec.network.userpermissions.UserPermissionController
import javax.inject.Inject

class StoreGraphQlUserPermissionsUseCase @Inject constructor(
    private val graphQlStore: IGraphQlStore,
) {

    suspend operator fun invoke(
        query: FetchPermissionsQuery,
    ): Boolean {
        try {
            graphQlStore.getUserPermissions(query).also { graphQlUserPermissionList ->
                UserPermissionController.setUserPermissionList(ArrayList(graphQlUserPermissionList))
            }
        } catch (e: GraphQlException) {
            // For example, status 401 returns false and status 500 returns true; exceptions of
            // other types are not caught and propagate.
            return e.statusCode != 401
        }
        return true
    }
}
