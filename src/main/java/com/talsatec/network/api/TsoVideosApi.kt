/*
 * Lists and searches videos, gets a playback session for a remote video, lists categories, and
 * reads and posts video comments. getVideos and getVideoSearchSuggestions use the same endpoint,
 * but suggestions send only $select and $filter, so no paging or ordering applies.
 */
package com.talsatec.network.api

import com.talsatec.network.model.KalturaSessionForPlaybackResponse
import com.talsatec.network.model.PostVideoComment
import com.talsatec.network.model.SearchSuggestion
import com.talsatec.network.model.VideoCategory
import com.talsatec.network.model.VideoComment
import com.talsatec.network.model.VideoData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TsoVideosApi {

    /**
     * $top and $skip are strings, so the caller formats the page size and offset.
     */
    @GET("api/External/v1.0/Videos")
    suspend fun getVideos(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String,
        @Query("\$orderby") orderBy: String,
        @Query("\$top") top: String,
        @Query("\$skip") skip: String
    ): List<VideoData>

    @GET("api/External/v1.0/Videos")
    suspend fun getVideoSearchSuggestions(
        @Query("\$select") select: String,
        @Query("\$filter") filter: String
    ): List<SearchSuggestion>

    /**
     * The path is relative, so it resolves under the path of the base URL.
     */
    @GET("api/External/Videos/KalturaSessionForPlayback")
    suspend fun getKalturaPlaybackToken(
        @Query("entryId") remoteVideoId: String
    ): KalturaSessionForPlaybackResponse

    @GET("api/External/VideoCategories")
    suspend fun getVideoCategories(): List<VideoCategory>

    @GET("api/External/Video/{videoId}/VideoComments")
    suspend fun getComments(
        @Path("videoId") videoId: Long,
        @Query("\$orderby") orderBy: String
    ): List<VideoComment>

    /**
     * Returns the comment as the server saved it.
     */
    @POST("api/External/VideoComments")
    suspend fun postComment(
        @Body payload: PostVideoComment
    ): VideoComment
}
