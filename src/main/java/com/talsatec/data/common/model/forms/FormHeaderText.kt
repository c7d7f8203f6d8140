/*
 * Header text with its colour and hidden flag, which Gson reads from the JSON keys content, color
 * and hidden.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FormHeaderText(
    @SerializedName("content")
    val content: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("hidden")
    val isHidden: Boolean,
)
