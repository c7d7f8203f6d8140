/*
 * One suggested title, read from the JSON key "Title".
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
    @SerializedName("Title")
    val title: String,
)
