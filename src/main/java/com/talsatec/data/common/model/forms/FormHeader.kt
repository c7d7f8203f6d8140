/*
 * Describes a form header in three nested parts, image, text and colour, plus a hidden flag and a
 * layout string.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * JSON keys differ from the property names here, so the SerializedName values, not the Kotlin
 * names, must match the payload.
 */
@ExcludeFromJacocoGeneratedReport
data class FormHeader(
    @SerializedName("image")
    val formHeaderImage: FormHeaderImage,
    @SerializedName("text")
    val formHeaderText: FormHeaderText,
    @SerializedName("color")
    val formHeaderColor: FormHeaderColor,
    @SerializedName("hidden")
    val isHidden: Boolean,
    @SerializedName("layout")
    val layout: String,
)
