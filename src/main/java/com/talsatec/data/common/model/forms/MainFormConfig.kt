/*
 * Wraps the optional form header read from the JSON key header; coverage reports skip it.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MainFormConfig(
    @SerializedName(value = "header") val formHeader: FormHeader?,
)
