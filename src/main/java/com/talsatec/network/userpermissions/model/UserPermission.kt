package com.talsatec.network.userpermissions.model

/**
 * A permission of the signed-in user; key is what permission checks compare.
 */
data class UserPermission(
    val displayName: String,
    val key: String,
)
