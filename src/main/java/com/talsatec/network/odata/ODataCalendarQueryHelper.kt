/*
 * Builds the OData filter string for fetching calendar events in a time window. Both bounds are
 * formatted with a UTC date-time formatter and joined with AND.
 */
package com.talsatec.network.odata

import com.talsatec.network.constants.DateTimeFormatConstants
import java.time.LocalDateTime

object ODataCalendarQueryHelper {
    const val START_DATE_PARAM = "StartDate"
    const val END_DATE_PARAM = "EndDate"

    /**
     * The start bound is compared against the StartDate field and the end bound against the
     * EndDate field.
     */
    fun queryGetCalendarEvents(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ) = ApiQueryParams(
        filter = ODataHelper.Filter.filter(
            join = ODataHelper.Filter.Join.AND,
            ODataHelper.Filter.Expression.GreaterEqualsThan(
                START_DATE_PARAM,
                DateTimeFormatConstants.DATE_TIME_FORMATTER_UTC.format(startDateTime)
            ),
            ODataHelper.Filter.Expression.LessEqualsThan(
                END_DATE_PARAM,
                DateTimeFormatConstants.DATE_TIME_FORMATTER_UTC.format(endDateTime)
            )
        )
    )

    data class ApiQueryParams(val filter: String)
}
