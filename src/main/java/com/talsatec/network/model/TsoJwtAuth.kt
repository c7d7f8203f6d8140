/*
 * Pairs an app name with an app key that defaults to empty.
 */
package com.talsatec.network.model

data class TsoJwtAuth(
    val appName: String,
    val appKey: String = "",
)
