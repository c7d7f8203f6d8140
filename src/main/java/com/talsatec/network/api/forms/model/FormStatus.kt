package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName
import com.talsatec.feature.forms.data.local.FormStatusType

/**
 * How far one user got with one form; status is read from the
 * server's text, such as "complete".
 */
data class FormStatus(
    @SerializedName("form_id")
    val formId: Int,
    @SerializedName("user_id")
    val userId: Int,
    val status: FormStatusType,
)
