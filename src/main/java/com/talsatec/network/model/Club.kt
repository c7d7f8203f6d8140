/*
 * A club's id and name, read from capitalised JSON keys.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class Club(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
)
