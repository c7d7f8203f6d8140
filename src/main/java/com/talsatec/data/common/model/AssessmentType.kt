package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A form that can be filled in for a player. formType tells the concussion forms apart from the
 * generic ones; config is absent for forms with no special flow.
 */
data class AssessmentType(
    val id: Int,
    val category: String,
    val group: String,
    val key: String,
    val name: String,
    val description: String?,
    @SerializedName("form_type")
    val formType: String?,
    val config: AssessmentConfig?,
    val enabled: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("fullname")
    val fullName: String = name,
) : Serializable {

    companion object {
        /**
         * Fixed sample values; fullName is left to its default, so it reads "Medical Exam Form"
         * like name.
         */
        fun preview() = AssessmentType(
            id = 1,
            category = "medical",
            group = "nfl",
            key = "medical_exam",
            name = "Medical Exam Form",
            description = "",
            formType = "medical_exam",
            config = null,
            enabled = true,
            createdAt = "2022-11-28T16:36:37Z",
            updatedAt = "2023-10-12T09:41:46Z",
        )
    }
}
