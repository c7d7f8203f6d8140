/*
 * Declares two GraphQL reads, user permissions and calendar events. Each takes a generated query
 * object and returns mapped app models.
 */
package com.talsatec.network.store.graphql

import com.talsatec.network.FetchCalendarsQuery
import com.talsatec.network.FetchPermissionsQuery
import com.talsatec.network.model.GraphQlCalendarEvent
import com.talsatec.network.userpermissions.model.UserPermission

interface IGraphQlStore {
    suspend fun getUserPermissions(query: FetchPermissionsQuery): List<UserPermission>
    suspend fun getCalendarEvents(query: FetchCalendarsQuery): List<GraphQlCalendarEvent>
}
