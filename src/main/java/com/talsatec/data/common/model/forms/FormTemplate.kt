/*
 * Wraps the latest version of a form template, read from last_template_version.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class FormTemplate(
    @SerializedName("last_template_version")
    val lastTemplateVersion: FormLastTemplateVersion,
)
