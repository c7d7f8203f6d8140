package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

/**
 * How far one user got with one form; status is the server's text, such as "complete".
 */
data class FormStatus(
    @SerializedName("form_id")
    val formId: Int,
    @SerializedName("user_id")
    val userId: Int,
    val status: String,
)
