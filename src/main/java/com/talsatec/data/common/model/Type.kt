package com.talsatec.data.common.model

import java.io.Serializable

/**
 * A named item by id, such as a training session type, a squad or an opponent.
 */
data class Type(
    val id: Int,
    val name: String,
) : Serializable
