/*
 * Holds one version of a form template parsed from JSON, with Gson's SerializedName mapping
 * snake_case keys such as created_at onto properties.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Kotlin callers may leave out formElements and config.
 */
data class FormLastTemplateVersion(
    val id: Long,
    val name: String,
    val version: Long,
    @SerializedName(value = "created_at") val createdAt: String,
    @SerializedName(value = "updated_at") val updatedAt: String,
    val editor: FormEditor,
    @SerializedName(value = "form_elements") val formElements: ArrayList<FormElement>? = arrayListOf(),
    @SerializedName(value = "config") val config: MainFormConfig? = null
)
