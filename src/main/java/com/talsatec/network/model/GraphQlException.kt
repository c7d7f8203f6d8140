/*
 * An Exception carrying a message, empty by default, and an optional status code.
 */
package com.talsatec.network.model

data class GraphQlException(
    override val message: String = "",
    val statusCode: Int? = null
) : Exception(message)
