/*
 * Holds one document record parsed by Gson, which nests its DocumentCategory and creator objects
 * next to their raw ids from CategoryId and CreatedByUserId. The added and updated times stay as
 * unparsed strings.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

data class DocumentData(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("CategoryId")
    val categoryId: Long,
    @SerializedName("Category")
    val category: DocumentCategory,
    @SerializedName("ClubId")
    val teamId: Long,
    @SerializedName("AddedByTeamId")
    val addedByTeamId: Long,
    @SerializedName("CreatedBy")
    val documentCreatedByData: DocumentCreatedByData,
    @SerializedName("CreatedByUserId")
    val createdByUserId: Long,
    @SerializedName("FileExtension")
    val fileExtension: String,
    @SerializedName("BlobUrl")
    val blobUrl: String?,
    @SerializedName("DateTimeAdded")
    val dateTimeAdded: String?,
    @SerializedName("DateTimeUpdated")
    val dateTimeUpdated: String?,
)
