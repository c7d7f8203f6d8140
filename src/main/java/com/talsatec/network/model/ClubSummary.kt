/*
 * Only a club's name, read from the JSON key "Name".
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class ClubSummary(
    @SerializedName("Name")
    val name: String,
)
