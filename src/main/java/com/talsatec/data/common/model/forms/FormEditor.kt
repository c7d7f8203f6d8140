package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

/**
 * The staff member who last edited a form template.
 */
data class FormEditor(
    val id: Long,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
)
