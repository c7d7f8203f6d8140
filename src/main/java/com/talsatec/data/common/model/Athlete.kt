package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * avatarURL and squadIds are set after parsing, since the JSON keeps the avatar under image.url
 * and may omit squad_ids.
 */
data class Athlete(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    val position: String?,
    var avatarURL: String? = null,
    @SerializedName("squad_ids")
    var squadIds: List<Int> = ArrayList(),
) : Serializable {

    /**
     * Joined with one space and not trimmed: firstName "Ann" with an empty lastName gives "Ann ".
     */
    fun fullName(): String = "$firstName $lastName"
}
