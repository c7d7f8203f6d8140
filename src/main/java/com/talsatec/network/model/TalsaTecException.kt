/*
 * An exception whose message is a required, non-null string that is also passed to Exception.
 */
package com.talsatec.network.model

public data class TalsaTecException(
    override val message: String
) : Exception(message)
