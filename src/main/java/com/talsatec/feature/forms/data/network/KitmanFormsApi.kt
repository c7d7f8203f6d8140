/*
 * Retrofit endpoints for forms, form answers, attachments, data sources, athletes and medical
 * examiners. Every call is scoped by an organisation id in the path. The path placeholder is named
 * either organisation_id or org_id, and each @Path name must match the placeholder in its own URL.
 * Paths starting with "/" resolve from the host root and ignore any path in the base URL, while
 * paths without it are appended to the base URL.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.data.common.model.forms.Form
import com.talsatec.feature.forms.data.network.model.GetAthleteResponse
import com.talsatec.network.api.forms.model.ConfirmPresignedAttachment
import com.talsatec.network.api.forms.model.DataSource
import com.talsatec.network.api.forms.model.FormStatus
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.forms.model.PostFormResponse
import com.talsatec.network.api.forms.model.PresignedAttachment
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface KitmanFormsApi {

    /**
     * Each list is sent as a repeated query key, e.g. formIds [1, 2] becomes
     * form_ids[]=1&form_ids[]=2.
     */
    @GET("organisations/{organisation_id}/forms/status")
    suspend fun getFormStatus(
        @Path("organisation_id") orgId: Int,
        @Query("form_ids[]") formIds: List<Int>,
        @Query("user_ids[]") userIds: List<Int>,
        @Query("event_id") eventId: String
    ): List<FormStatus>

    /**
     * Both bulk endpoints take the same PostFormRequest body as postFormAnswers and differ only in
     * the path.
     */
    @POST("organisations/{org_id}/forms/bulk_concussion_answers")
    suspend fun bulkConcussionFormAnswers(
        @Path("org_id") orgId: Int,
        @Body payload: PostFormRequest
    ): PostFormResponse

    @POST("organisations/{org_id}/forms/bulk_answers")
    suspend fun bulkFormAnswers(
        @Path("org_id") orgId: Int,
        @Body payload: PostFormRequest
    ): PostFormResponse

    @POST("/organisations/{org_id}/forms/send_answers")
    suspend fun postFormAnswers(
        @Path("org_id") orgId: Int,
        @Body payload: PostFormRequest
    ): PostFormResponse

    /**
     * Each map entry becomes an extra query parameter next to data_source; with the default empty
     * map, only data_source is sent.
     */
    @GET("/organisations/{organisation_id}/forms/fetch_data_source")
    suspend fun getDataSource(
        @Path("organisation_id") orgId: Int,
        @Query("data_source") dataSource: String,
        @QueryMap dataSourceParams: Map<String, Int> = emptyMap()
    ): List<DataSource>

    @Multipart
    @POST("organisations/{org_id}/attachments")
    suspend fun postAttachment(
        @Path("org_id") orgId: Int,
        @Part image: MultipartBody.Part
    ): PostAttachmentResponse

    /**
     * File metadata goes in query parameters and the request has no body.
     */
    @POST("organisations/{organisation_id}/attachments/presigned")
    suspend fun savePresignedAttachment(
        @Path("organisation_id") orgId: Int,
        @Query("filetype") fileType: String,
        @Query("original_filename") fileName: String,
        @Query("filesize") fileSize: Long
    ): PresignedAttachment

    /**
     * The file size is sent again when confirming, alongside the attachment id in the path.
     */
    @POST("organisations/{organisation_id}/attachments/{attachment_id}/confirm")
    suspend fun confirmPresignedAttachment(
        @Path("organisation_id") orgId: Int,
        @Path("attachment_id") attachmentId: Int,
        @Query("filesize") fileSize: Long
    ): ConfirmPresignedAttachment

    @GET("/organisations/{org_id}/forms/{form_id}")
    suspend fun getFormById(
        @Path("org_id") orgId: Int,
        @Path("form_id") formId: Int
    ): Form

    /**
     * The sort order is fixed in the URL, so callers cannot change it.
     */
    @GET("/organisations/{organisation_id}/athletes?sort_by=squad_number")
    suspend fun getAllAthletesInOrg(
        @Path("organisation_id") orgId: Int
    ): GetAthleteResponse

    @GET("/organisations/{org_id}/users/medical_examiners")
    suspend fun getMedicalExaminers(
        @Path("org_id") orgId: Int
    ): List<MedicalExaminer>
}
