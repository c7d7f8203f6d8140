/*
 * Declares the Retrofit endpoints for player development reports: reading and paging reports,
 * reading their videos and documents, reading fixtures and report types, and creating and updating
 * reports. Retrofit builds the implementation at runtime. Each method is a suspend call whose
 * return type is the decoded body, so a non-2xx reply comes back as an exception instead of a
 * value. The methods share no state, so callers combine them, for example creating a report with
 * postNewDevelopmentReview before attaching files to it with saveAttachment.
 */
package com.talsatec.network.api

import com.talsatec.network.model.Attachment
import com.talsatec.network.model.CreateTemplate
import com.talsatec.network.model.DevelopmentReview
import com.talsatec.network.model.DevelopmentReviewSummary
import com.talsatec.network.model.DevelopmentReviewType
import com.talsatec.network.model.Fixture
import com.talsatec.network.model.KalturaSessionForPlaybackResponse
import com.talsatec.network.model.PostDevelopmentReportRequest
import com.talsatec.network.model.PutDevelopmentReportRequest
import com.talsatec.network.model.SavedAttachment
import com.talsatec.network.model.Video
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DevelopmentReviewApi {

    /**
     * Uses the same endpoint as getDevelopmentReportTypes, but this variant sends $filter and $top
     * and decodes each item as a CreateTemplate. The backslash stops Kotlin string templating, so
     * the literal query name $filter is sent.
     */
    @GET("api/External/DevelopmentReportTypes")
    suspend fun getDevelopmentReviewCreateTemplates(
        @Query("\$filter") filter: String,
        @Query("\$top") top: Int
    ): List<CreateTemplate>

    @GET("api/External/Players/{player_id}/DevelopmentReports/{development_report_id}")
    suspend fun getDevelopmentReview(
        @Path("player_id") playerId: Long,
        @Path("development_report_id") developmentReviewId: Long
    ): DevelopmentReview

    /**
     * This is the only v1.1 path in this interface. $top and $skip page the results: with top 20
     * and skip 40, the request asks for the third page of 20.
     */
    @GET("api/External/v1.1/Players/{player_id}/DevelopmentReports")
    suspend fun getDevelopmentReviews(
        @Path("player_id") playerId: Long,
        @Query("\$filter") filter: String,
        @Query("\$top") top: Int,
        @Query("\$skip") skip: Long,
        @Query("\$orderby") orderBy: String
    ): List<DevelopmentReviewSummary>

    @GET("api/External/Players/{player_id}/DevelopmentReports/{development_report_id}/Videos")
    suspend fun getVideos(
        @Path("player_id") playerId: Long,
        @Path("development_report_id") developmentReviewId: Long
    ): List<Video>

    /**
     * Unlike the other paths here, this one starts with a slash, so Retrofit resolves it against
     * the host root and drops any path segment of the base URL.
     */
    @GET("/api/External/Videos/KalturaSessionForPlayback")
    suspend fun getKalturaPlaybackToken(
        @Query("entryId") remoteId: String
    ): KalturaSessionForPlaybackResponse

    @GET("api/External/Players/{player_id}/DevelopmentReports/{development_report_id}/Documents")
    suspend fun getAttachments(
        @Path("player_id") playerId: Long,
        @Path("development_report_id") developmentReviewId: Long
    ): List<Attachment>

    /**
     * Get the fixtures.
     *
     * @param select the fields to include in the result
     * @param filter the filter to use
     * @param orderBy the order or fixtures in the result
     *
     * @return a list of [Fixture]
     */
    @GET("api/External/Fixtures")
    suspend fun getFixtures(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String,
        @Query("\$orderby") orderBy: String
    ): List<Fixture>

    /**
     * Upload an attachment to TSO.
     *
     * @param playerId the user for whom to create the attachment
     * @param developmentReviewId the development review the attachment belongs to
     * @param file the data to upload
     * @param name the name of the file
     *
     * @return the saved attachment
     */
    @Multipart
    @POST("api/External/Players/{player_id}/DevelopmentReports/{development_review_id}/Documents")
    suspend fun saveAttachment(
        @Path("player_id") playerId: Long,
        @Path("development_review_id") developmentReviewId: Long,
        @Part file: MultipartBody.Part,
        @Part name: MultipartBody.Part
    ): SavedAttachment

    @POST("api/External/Players/{player_id}/DevelopmentReports")
    suspend fun postNewDevelopmentReview(
        @Path("player_id") playerId: Long,
        @Body postDevelopmentReportRequest: PostDevelopmentReportRequest
    ): DevelopmentReview

    @PUT("api/External/Players/{player_id}/DevelopmentReports/{development_report_id}")
    suspend fun putDevelopmentReview(
        @Path("player_id") playerId: Long,
        @Path("development_report_id") developmentReviewId: Long,
        @Body putDevelopmentReportRequest: PutDevelopmentReportRequest
    ): DevelopmentReview

    /**
     * Hits the same endpoint as getDevelopmentReviewCreateTemplates, but orders the results with
     * $orderby instead of limiting them with $top, and decodes each item as a
     * DevelopmentReviewType.
     */
    @GET("api/External/DevelopmentReportTypes")
    suspend fun getDevelopmentReportTypes(
        @Query("\$filter") filter: String,
        @Query("\$orderby") orderBy: String
    ): List<DevelopmentReviewType>
}
