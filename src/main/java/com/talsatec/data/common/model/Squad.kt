package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * athletes is filled after parsing, from the athletes whose squad ids hold this squad's id.
 */
data class Squad(
    val id: Int,
    val name: String,
    @SerializedName("organisation_id")
    val organisationId: Int,
    var athletes: List<Athlete> = emptyList(),
) : Serializable
