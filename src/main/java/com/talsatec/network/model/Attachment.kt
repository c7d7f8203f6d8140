/*
 * Gson model of a named attachment with a numeric id and URL, keyed in PascalCase.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Url")
    val url: String
)
