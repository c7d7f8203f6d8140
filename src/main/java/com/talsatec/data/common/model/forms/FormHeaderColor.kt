/*
 * Wraps the header colour, read from the JSON key primary and kept as a raw String.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FormHeaderColor(
    @SerializedName("primary")
    val color: String,
)
