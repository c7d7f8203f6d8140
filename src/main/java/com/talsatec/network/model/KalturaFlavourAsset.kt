/*
 * Holds a Kaltura flavour asset's id and its size, which arrives as a string rather than a number.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class KalturaFlavourAsset(
    val id: String,
    @SerializedName("sizeInBytes") val sizeInBytes: String,
)
