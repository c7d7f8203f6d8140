package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One node of a form's element tree; layouts hold their children in formElements.
 */
data class FormElement(
    val id: Long,
    @SerializedName("element_type")
    val elementType: String,
    val config: FormConfig,
    val visible: Boolean,
    val order: Long,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("form_elements")
    val formElements: ArrayList<FormElement>,
)
