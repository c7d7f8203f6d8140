package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

/**
 * The athlete's last baseline assessment; date is ISO text with a zone.
 */
data class BaselineResults(
    val date: String,
    val baseline: Baseline?,
    @SerializedName("editor_firstname")
    val editorFirstname: String?,
    @SerializedName("editor_lastname")
    val editorLastname: String?,
)
