/*
 * Holds a login and password as two immutable, non-null strings.
 */
package com.talsatec.network.model

data class UserLogin (
    val login: String,
    val password: String)
