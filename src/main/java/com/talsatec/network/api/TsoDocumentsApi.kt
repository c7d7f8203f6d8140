/*
 * Lists document categories and documents, gives search suggestions for documents, and streams the
 * file of one document. The list calls take every query option as a string the caller formats,
 * including $top and $skip, so page numbers must be converted before the call.
 */
package com.talsatec.network.api

import com.talsatec.network.model.DocumentCategory
import com.talsatec.network.model.DocumentData
import com.talsatec.network.model.DocumentSearchSuggestion
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface TsoDocumentsApi {

    @GET("/api/External/v1.0/DocumentCategories")
    suspend fun getDocumentCategories(@Query("\$filter") filter: String): List<DocumentCategory>

    @GET("/api/External/v1.0/Documents")
    suspend fun getDocumentData(
        @Query("\$select") select: String,
        @Query("\$expand") expand: String,
        @Query("\$filter") filter: String,
        @Query("\$orderby") orderBy: String,
        @Query("\$top") top: String,
        @Query("\$skip") skip: String
    ): List<DocumentData>

    @Streaming
    @GET("/api/External/Documents/{documentId}/File")
    suspend fun getDocumentFile(@Path("documentId") id: Long): Response<ResponseBody>

    @GET("/api/External/v1.0/Documents")
    suspend fun getDocumentSearchSuggestions(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String,
        @Query("\$top") top: String
    ): List<DocumentSearchSuggestion>
}
