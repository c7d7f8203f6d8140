/*
 * Maps a JSON document category, including the owning club's id and name, onto Kotlin fields
 * through Gson key annotations.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DocumentCategory(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ClubName")
    val clubName: String,
    @SerializedName("ClubId")
    val clubId: Long,
)
