/*
 * Describes a document's creator, where the JSON key Name holds a nested IdentityNameData object
 * and FullName is a separate nullable string.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DocumentCreatedByData(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("Name")
    val identityNameData: IdentityNameData,
)
