/*
 * Every field has a default, so an examiner can be built with no arguments.
 */
package com.talsatec.data.common.model.concussion

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The staff member who runs an assessment and signs it off.
 */
data class MedicalExaminer(
    val id: Int = 0,
    @SerializedName("firstname")
    val firstName: String = "",
    @SerializedName("lastname")
    val lastName: String = "",
    val email: String? = null,
    @SerializedName("avatar_url")
    val avatarURL: String? = null,
    @SerializedName("user_role")
    val userRole: UserRole? = null,
) : Serializable {

    /**
     * Joins first and last name with one space; with the defaults both are empty, which gives a
     * single space.
     */
    fun fullName(): String = "$firstName $lastName"
}
