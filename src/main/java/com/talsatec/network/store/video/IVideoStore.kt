/*
 * Declares the suspending video operations: Kaltura playback tokens, title search, paged video
 * listings by ids or by category, single-video lookup, categories, comments and Kaltura download
 * data. Paged listings default to ten items from offset zero, sorted most recent first, with no
 * timeframe and an empty team list. The category id of a category listing may be null.
 */
package com.talsatec.network.store.video

import com.talsatec.network.model.KalturaFlavourAsset
import com.talsatec.network.model.TimeframeDates
import com.talsatec.network.model.VideoCategory
import com.talsatec.network.model.VideoComment
import com.talsatec.network.model.VideoData
import com.talsatec.network.model.VideoSort

interface IVideoStore {
    suspend fun getKalturaPlaybackToken(remoteVideoId: String): String

    suspend fun getVideosSearchSuggestions(query: String, limit: Int): List<String>

    suspend fun getVideosSearchFull(
        query: String,
        pageSize: Long = 10,
        itemOffset: Long = 0,
    ): List<VideoData>

    suspend fun getVideosByIds(
        videoIds: List<Long>,
        sortBy: VideoSort = VideoSort.MOST_RECENT,
        timeframe: TimeframeDates? = null,
        teamIds: List<Long> = emptyList(),
        pageSize: Long = 10,
        itemOffset: Long = 0,
    ): List<VideoData>

    suspend fun getVideosByCategory(
        categoryId: Long? = null,
        sortBy: VideoSort = VideoSort.MOST_RECENT,
        timeframe: TimeframeDates? = null,
        teamIds: List<Long> = emptyList(),
        pageSize: Long = 10,
        itemOffset: Long = 0,
    ): List<VideoData>

    /**
     * Nullable so that a lookup with no matching video can return null.
     */
    suspend fun getVideo(id: Long): VideoData?

    suspend fun getVideoCategories(): List<VideoCategory>

    suspend fun getComments(id: Long): List<VideoComment>

    /**
     * parentVideoCommentsId defaults to null and is sent along with the new comment.
     */
    suspend fun postComment(
        videoId: Long,
        comment: String,
        parentVideoCommentsId: Long? = null,
    ): VideoComment

    suspend fun getDownloadUrl(assetId: String, token: String): String

    /**
     * Nullable because the asset lookup may return no asset.
     */
    suspend fun getKalturaFlavourAsset(entryId: String, token: String): KalturaFlavourAsset?
}
