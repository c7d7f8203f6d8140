/*
 * Builds OData query options for video lists, title searches and single videos as strings.
 * queryVideosByCategoryId and queryVideosByIds pass their own conditions to the private videos
 * function, which appends optional timeframe bounds and a team condition, joins all with and, and
 * applies the chosen sort and paging. The title searches and queryVideoById build their params
 * directly, with fixed ordering and no timeframe or team filter.
 */
package com.talsatec.network.odata

import com.talsatec.network.model.TimeframeDates
import com.talsatec.network.model.VideoSort
import com.talsatec.network.odata.ODataHelper.Filter
import com.talsatec.network.odata.ODataHelper.Filter.Expression

/**
 * Query options of the videos endpoints.
 */
object ODataVideosQueryHelper {
    /**
     * Every video query selects these fields except queryVideosByTitleAndSelect, which asks for
     * Title only.
     */
    private const val SELECT = "Id,Title,Description,RemoteId,ThumbnailUrl,StreamUrl,Duration,DateTimeAdded," +
        "AddedByUserId,AddedByUserName,VideoCategoryId,VideoCategoryName,AllowComments,CanDownload"

    /**
     * Has no expand value, unlike the document params; top and skip are strings.
     */
    data class VideosQueryParams(
        val select: String,
        val filter: String,
        val orderBy: String,
        val top: String,
        val skip: String,
    )

    /**
     * Blank start or end dates are skipped, not compared. With a null categoryId, no timeframe and
     * no teams, the filter joins zero expressions and comes out as an empty string.
     */
    fun queryVideosByCategoryId(
        categoryId: Long?,
        sortBy: VideoSort,
        timeframe: TimeframeDates?,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ) = videos(listOfNotNull(categoryId?.let { Expression.Equals("VideoCategoryId", it) }), sortBy, timeframe, teamIds, pageSize, itemOffset)

    /**
     * An empty videoIds list still adds its condition, "Id in ()"; ids 3 and 8 with team 2 give
     * "(Id in (3,8)) and (AddedByTeamId in (2))".
     */
    fun queryVideosByIds(
        videoIds: List<Long>,
        sortBy: VideoSort,
        timeframe: TimeframeDates?,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ) = videos(listOf(Expression.In("Id", videoIds)), sortBy, timeframe, teamIds, pageSize, itemOffset)

    /**
     * Titles only, of the first [top] videos whose title holds [query].
     */
    fun queryVideosByTitleAndSelect(query: String, top: String) = VideosQueryParams(
        select = "Title",
        filter = Filter.filter(Filter.Join.AND, Expression.Contains("Title", query)),
        orderBy = ODataHelper.orderBy("Title", descending = false),
        top = top,
        skip = "0",
    )

    /**
     * Paged and newest first; the match ignores case, so "Goal" gives filter
     * "contains(tolower(Title),'goal')".
     */
    fun queryVideosByTitle(query: String, pageSize: Long, itemOffset: Long) = VideosQueryParams(
        select = SELECT,
        filter = Filter.filter(Filter.Join.AND, Expression.Contains("Title", query)),
        orderBy = ODataHelper.orderBy("DateTimeAdded", descending = true),
        top = pageSize.toString(),
        skip = itemOffset.toString(),
    )

    /**
     * One row with the full field list; id 12 gives filter "Id eq 12".
     */
    fun queryVideoById(id: Long) = VideosQueryParams(
        select = SELECT,
        filter = Filter.filter(Filter.Join.AND, Expression.Equals("Id", id)),
        orderBy = ODataHelper.orderBy("Id", descending = false),
        top = "1",
        skip = "0",
    )

    /**
     * Oldest comment first.
     */
    fun queryCommentsOrderBy(): String = ODataHelper.orderBy("DateTimeAdded", descending = false)

    /**
     * One page of videos matching [expressions], inside [timeframe] when set and added by one of
     * [teamIds] when that list is not empty.
     */
    private fun videos(
        expressions: List<Expression>,
        sortBy: VideoSort,
        timeframe: TimeframeDates?,
        teamIds: List<Long>,
        pageSize: Long,
        itemOffset: Long
    ) = VideosQueryParams(
        select = SELECT,
        filter = Filter.filter(
            Filter.Join.AND,
            *(expressions + listOfNotNull(
                timeframe?.startDate?.takeIf { it.isNotBlank() }?.let { Expression.GreaterEqualsThan("DateTimeAdded", it) },
                timeframe?.endDate?.takeIf { it.isNotBlank() }?.let { Expression.LessEqualsThan("DateTimeAdded", it) },
                teamIds.takeIf { it.isNotEmpty() }?.let { Expression.In("AddedByTeamId", it) },
            )).toTypedArray()
        ),
        orderBy = when (sortBy) {
            // Newest first: "DateTimeAdded desc".
            VideoSort.MOST_RECENT -> ODataHelper.orderBy("DateTimeAdded", descending = true)
            // A to Z: "Title asc".
            VideoSort.ALPHABETICAL -> ODataHelper.orderBy("Title", descending = false)
        },
        top = pageSize.toString(),
        skip = itemOffset.toString(),
    )
}
