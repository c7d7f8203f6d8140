/*
 * Carries one search suggestion, and since both fields are nullable, callers must handle a missing
 * name or description.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DocumentSearchSuggestion(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?
)
