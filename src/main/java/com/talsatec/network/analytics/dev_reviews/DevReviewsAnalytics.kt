/*
 * Reports dev reviews errors through the injected IMixPanelAnalytics. Each call sends the dev
 * reviews error event with DEFAULT_PROPERTIES, which tags it with the dev reviews group, plus an
 * error type value that names the specific failure.
 */
package com.talsatec.network.analytics.dev_reviews

import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.constants.AnalyticsConstants
import javax.inject.Inject

internal class DevReviewsAnalytics @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics,
) : IDevReviewsAnalytics {
    /**
     * The map plus returns a new map holding both the group entry and the error type entry,
     * because the two keys differ.
     */
    override fun tsoPlayerIdMissing() {
        mixPanelAnalytics.trackEvent(
            DevReviewsConstantsAnalytics.DEV_REVIEWS_ERROR_EVENT,
            DEFAULT_PROPERTIES +
                mapOf(
                    AnalyticsConstants.ERROR_TYPE_PROPERTY to
                        DevReviewsConstantsAnalytics.TSO_PLAYER_ID_MISSING_PROPERTY,
                ),
        )
    }

    companion object {
        /**
         * Built once and only read; the plus above copies it into a new map rather than changing
         * it.
         */
        internal val DEFAULT_PROPERTIES: Map<String, String> =
            mapOf(AnalyticsConstants.GROUP_PROPERTY_KEY to DevReviewsConstantsAnalytics.DEV_REVIEWS_GROUP)
    }
}
