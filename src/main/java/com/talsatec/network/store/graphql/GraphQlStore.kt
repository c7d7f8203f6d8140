/*
 * Runs GraphQL queries through the injected client and maps the current user's permissions and
 * calendar events into app models, keeping no state between calls.
 */
package com.talsatec.network.store.graphql

import com.talsatec.network.FetchCalendarsQuery
import com.talsatec.network.FetchPermissionsQuery
import com.talsatec.network.client.graphql.IGraphQlClient
import com.talsatec.network.extension.toCalendarEvent
import com.talsatec.network.extension.toUserPermission
import com.talsatec.network.model.GraphQlCalendarEvent
import com.talsatec.network.userpermissions.model.UserPermission
import javax.inject.Inject

class GraphQlStore @Inject constructor(
    private val graphQlClient: IGraphQlClient
) : IGraphQlStore {

    override suspend fun getUserPermissions(query: FetchPermissionsQuery): List<UserPermission> =
        graphQlClient.query(query).currentUser.permissions.map { it.toUserPermission() }

    override suspend fun getCalendarEvents(query: FetchCalendarsQuery): List<GraphQlCalendarEvent> {
        // Only the first organisation is read, so a user with two organisations gets events from
        // the first one only. No organisation, a null calendar or null events each give an empty
        // list.
        return graphQlClient.query(query).currentUser.organisations
            .firstOrNull()?.calendar?.events
            ?.map { it.toCalendarEvent() }
            ?: listOf()
    }

}
