/*
 * Maps a permission from the permissions query result onto UserPermission, with name becoming
 * displayName and key copied unchanged.
 */
package com.talsatec.network.extension

import com.talsatec.network.FetchPermissionsQuery
import com.talsatec.network.userpermissions.model.UserPermission

fun FetchPermissionsQuery.Permission.toUserPermission() : UserPermission {
    return UserPermission(
            displayName = this.name,
            key = this.key
    )
}
