/*
 * Gson model holding the adding user's official name.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class AddedByUser(
    @SerializedName("OfficialName")
    val officialName: String
)
