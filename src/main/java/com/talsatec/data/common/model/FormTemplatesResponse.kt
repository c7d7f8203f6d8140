/*
 * Wraps the template list under the questionnaire_templates JSON key.
 */
package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName

data class FormTemplatesResponse(
    @SerializedName("questionnaire_templates")
    val formTemplates: List<FormTemplate>,
)
