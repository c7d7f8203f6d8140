/*
 * Builds OData query options for a player's development reviews, the visible report types, the
 * create template of one type and a team's fixtures on one day. Filters come from ODataHelper, so
 * conditions are joined with and, and text values are quoted. These params carry top and skip as
 * numbers, unlike the document and video params, which carry strings.
 */
package com.talsatec.network.odata

import com.talsatec.network.model.DevelopmentReviewStatus
import com.talsatec.network.odata.ODataHelper.Filter
import com.talsatec.network.odata.ODataHelper.Filter.Expression

/**
 * Query options of the development review endpoints.
 */
object ODevelopmentReviewQueryHelper {
    /**
     * Sent for Active reviews as "Status eq 'Active'".
     */
    private const val STATUS_ACTIVE = "Active"
    /**
     * Sent for Completed reviews.
     */
    private const val STATUS_COMPLETED = "Completed"

    /**
     * Player 9, Active, no report types and club ids ["3"] give filter "(PlayerId eq 9) and
     * (Status eq 'Active') and (ClubId in (3))"; club ids are parsed to Long, so a non-numeric one
     * throws NumberFormatException.
     */
    data class DevelopmentReviewsQueryParams(val filter: String, val top: Int, val skip: Long, val orderBy: String)
    /**
     * Carries no top or skip values.
     */
    data class ReportTypesQueryParams(val filter: String, val orderBy: String)
    /**
     * Only the create-template query builds it, with top 1.
     */
    data class CreateTemplateQueryParams(val filter: String, val top: Int)
    /**
     * Adds a select value that narrows the fixture fields.
     */
    data class FixturesQueryParams(val select: String, val filter: String, val orderBy: String)

    /**
     * One page of the player's reviews in [status], of the [reportTypes] and [clubIds] given (all
     * when a list is empty), newest first.
     */
    fun queryGetDevelopmentReviews(
        playerId: Long,
        status: DevelopmentReviewStatus,
        reportTypes: List<String>,
        clubIds: List<String>,
        itemOffset: Long,
        pageSize: Int
    ) = DevelopmentReviewsQueryParams(
        filter = Filter.filter(
            Filter.Join.AND,
            *listOfNotNull(
                Expression.Equals("PlayerId", playerId),
                Expression.Equals(
                    "Status",
                    when (status) {
                        /**
                         * The when has no else branch, so a new status fails to compile until it
                         * is mapped here.
                         */
                        DevelopmentReviewStatus.Active -> STATUS_ACTIVE
                        DevelopmentReviewStatus.Completed -> STATUS_COMPLETED
                    }
                ),
                reportTypes.takeIf { it.isNotEmpty() }?.let { Expression.In("DevelopmentReportType/Name", it) },
                clubIds.takeIf { it.isNotEmpty() }?.let { Expression.In("ClubId", it.map(String::toLong)) },
            ).toTypedArray()
        ),
        top = pageSize,
        skip = itemOffset,
        orderBy = ODataHelper.orderBy("ReportDate", descending = true),
    )

    /**
     * Filter "Visible eq true", order "Name asc".
     */
    fun queryGetDevelopmentReviewTypes() = ReportTypesQueryParams(
        filter = Filter.filter(Filter.Join.AND, Expression.Equals("Visible", true)),
        orderBy = ODataHelper.orderBy("Name", descending = false),
    )

    /**
     * Type id 6 gives filter "Id eq 6" with top 1.
     */
    fun queryGetDevelopmentReviewCreateTemplate(typeId: Long) = CreateTemplateQueryParams(
        filter = Filter.filter(Filter.Join.AND, Expression.Equals("Id", typeId)),
        top = 1,
    )

    /**
     * The team's fixtures on [date], a day given as yyyy-MM-dd.
     */
    fun queryGetFixtures(date: String, teamId: Long) = FixturesQueryParams(
        select = "FixtureId,FixtureDateTimeDT,HomeClubId,HomeClubName,HomeTeamId,AwayClubId,AwayClubName,AwayTeamId",
        filter = Filter.filter(
            Filter.Join.AND,
            Expression.AnyOf(Expression.Equals("HomeTeamId", teamId), Expression.Equals("AwayTeamId", teamId)),
            Expression.GreaterEqualsThan("FixtureDateTimeDT", "${date}T00:00:00Z"),
            Expression.LessEqualsThan("FixtureDateTimeDT", "${date}T23:59:59Z"),
        ),
        orderBy = ODataHelper.orderBy("FixtureDateTimeDT", descending = false),
    )
}
