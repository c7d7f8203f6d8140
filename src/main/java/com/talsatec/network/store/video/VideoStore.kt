/*
 * Implements the video store over two APIs: TsoVideosApi for tokens, listings, search, categories
 * and comments, and KalturaApi for download URLs and flavour assets. Each listing or search method
 * first builds OData query parameters with ODataVideosQueryHelper. It then passes their select,
 * filter, orderBy, top and skip fields unchanged to the same getVideos endpoint. Single results
 * come from the first element of a returned list, so an empty response yields null.
 */
package com.talsatec.network.store.video

import com.talsatec.network.api.KalturaApi
import com.talsatec.network.api.TsoVideosApi
import com.talsatec.network.model.KalturaFlavourAsset
import com.talsatec.network.model.PostVideoComment
import com.talsatec.network.model.TimeframeDates
import com.talsatec.network.model.VideoCategory
import com.talsatec.network.model.VideoComment
import com.talsatec.network.model.VideoData
import com.talsatec.network.model.VideoSort
import com.talsatec.network.odata.ODataVideosQueryHelper
import javax.inject.Inject

class VideoStore @Inject constructor(
    private val tsoVideosApi: TsoVideosApi,
    private val kalturaApi: KalturaApi,
) : IVideoStore {

    override suspend fun getKalturaPlaybackToken(remoteVideoId: String): String {
        // Unwraps the response object and returns only its token string.
        return tsoVideosApi.getKalturaPlaybackToken(remoteVideoId).token
    }

    override suspend fun getVideosByCategory(categoryId: Long?, sortBy: VideoSort, timeframe: TimeframeDates?, teamIds: List<Long>, pageSize: Long, itemOffset: Long): List<VideoData> {
        // The helper folds category, sort, timeframe, teams and paging into one set of OData
        // parameters.
        val queryParams = ODataVideosQueryHelper.queryVideosByCategoryId(categoryId, sortBy, timeframe, teamIds, pageSize, itemOffset)
        return tsoVideosApi.getVideos(
            select = queryParams.select,
            filter = queryParams.filter,
            orderBy = queryParams.orderBy,
            top = queryParams.top,
            skip = queryParams.skip,
        )
    }

    override suspend fun getVideosByIds(
        videoIds: List<Long>,
        sortBy: VideoSort,
        timeframe: TimeframeDates?,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ): List<VideoData> {
        // Same flow as the category listing, except that the helper filters on the given video
        // ids.
        val queryParams = ODataVideosQueryHelper.queryVideosByIds(videoIds, sortBy, timeframe, teamIds, pageSize, itemOffset)
        return tsoVideosApi.getVideos(
            select = queryParams.select,
            filter = queryParams.filter,
            orderBy = queryParams.orderBy,
            top = queryParams.top,
            skip = queryParams.skip,
        )
    }

    override suspend fun getVideosSearchSuggestions(query: String, limit: Int): List<String> {
        // The limit is passed to the helper as a string, and no offset or ordering is built for
        // suggestions.
        val queryParams = ODataVideosQueryHelper.queryVideosByTitleAndSelect(query, limit.toString())
        // A null select is sent as an empty string. Only titles are kept and empty ones are
        // dropped, so fewer suggestions than limit may come back.
        return tsoVideosApi.getVideoSearchSuggestions(queryParams.select ?: "", queryParams.filter).map { it.title }.filter { it.isNotEmpty() }
    }

    override suspend fun getVideosSearchFull(query: String, pageSize: Long, itemOffset: Long): List<VideoData> {
        val queryParams = ODataVideosQueryHelper.queryVideosByTitle(query, pageSize, itemOffset)
        return tsoVideosApi.getVideos(
            select = queryParams.select,
            filter = queryParams.filter,
            orderBy = queryParams.orderBy,
            top = queryParams.top,
            skip = queryParams.skip,
        )
    }

    override suspend fun getVideo(id: Long): VideoData? {
        // The query is narrowed to one id, and firstOrNull returns null for an empty list and
        // ignores any further rows.
        val queryParams = ODataVideosQueryHelper.queryVideoById(id)
        return tsoVideosApi.getVideos(
            select = queryParams.select,
            filter = queryParams.filter,
            orderBy = queryParams.orderBy,
            top = queryParams.top,
            skip = queryParams.skip,
        ).firstOrNull()
    }

    override suspend fun getVideoCategories(): List<VideoCategory> {
        return tsoVideosApi.getVideoCategories()
    }

    override suspend fun getComments(id: Long): List<VideoComment> {
        // Only the ordering comes from the helper; the video is chosen by passing its id directly
        // to the API.
        val queryParams = ODataVideosQueryHelper.queryCommentsOrderBy()
        return tsoVideosApi.getComments(
            videoId = id,
            orderBy = queryParams,
        )
    }

    override suspend fun postComment(videoId: Long, comment: String, parentVideoCommentsId: Long?): VideoComment {
        // Wraps the three fields in a PostVideoComment body; a null parent id is forwarded as is.
        return tsoVideosApi.postComment(
            PostVideoComment(
                videoId = videoId,
                comment = comment,
                parentVideoCommentsId = parentVideoCommentsId,
            )
        )
    }

    override suspend fun getDownloadUrl(assetId: String, token: String): String {
        // toString turns the value the API returns into the URL string the caller receives.
        return kalturaApi.getDownloadUrl(id = assetId, token = token).toString()
    }

    override suspend fun getKalturaFlavourAsset(entryId: String, token: String): KalturaFlavourAsset? {
        // The API returns a list of flavour assets, and only the first is kept, so an empty list
        // gives null.
        val response = kalturaApi.getFlavorAsset(entryId = entryId, token = token)
        return response.firstOrNull()
    }
}
