package com.talsatec.network.userpermissions

import com.talsatec.network.userpermissions.model.UserPermission

/**
 * Holds the signed-in user's permissions for the screens that check them.
 */
object UserPermissionController {
    /**
     * Volatile so that a list set on one thread is seen by permission checks on other threads.
     */
    @Volatile
    private var userPermissionList: List<UserPermission> = emptyList()

    fun setUserPermissionList(userPermissions: ArrayList<UserPermission>) {
        userPermissionList = userPermissions
    }

    /**
     * True when one of the permissions has [key].
     */
    fun userHasPermission(key: String): Boolean = userPermissionList.any { it.key == key }
}
