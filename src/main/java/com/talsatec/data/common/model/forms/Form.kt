/*
 * Gson model of one form record, where snake_case JSON keys map onto camelCase fields and each
 * form carries its template.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Left out of Jacoco coverage reports; both timestamps stay raw strings rather than parsed dates.
 */
@ExcludeFromJacocoGeneratedReport
data class Form(
    val id: Long,
    val category: String,
    val group: String,
    val key: String,
    val name: String,
    val enabled: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("form_template")
    val formTemplate: FormTemplate,
)
