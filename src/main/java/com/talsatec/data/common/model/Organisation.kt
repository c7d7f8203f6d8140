package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * An organisation of the user; squads is null when the server sends none.
 */
data class Organisation(
    @SerializedName("id")
    val orgId: Int,
    val name: String,
    val squads: List<Squad>?,
    @SerializedName("thumbnail_logo_url")
    val thumbnailLogoUrl: String?,
)
