/*
 * Holds a category Name and Id; Gson matches by key, so field order doesn't matter.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class VideoCategory(
    @SerializedName("Name") val name: String,
    @SerializedName("Id") val id: Long

)
