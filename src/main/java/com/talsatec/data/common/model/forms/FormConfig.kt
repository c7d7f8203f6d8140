package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

/**
 * The element's settings as the server sends them; which keys are set depends on the element
 * type. min and max arrive as text.
 */
data class FormConfig(
    @SerializedName("element_id")
    val elementID: String,
    val text: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val type: String? = null,
    val items: List<Any>? = null,
    val optional: Boolean? = null,
    val repeatable: Boolean? = null,
    val condition: Any? = null,
    val min: String? = null,
    val max: String? = null,
    @SerializedName("custom_params")
    val customParams: Map<String, Any?>? = null,
)
