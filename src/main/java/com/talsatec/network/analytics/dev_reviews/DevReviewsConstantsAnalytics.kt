/*
 * Group, event and error type string values used by the dev reviews analytics.
 */
package com.talsatec.network.analytics.dev_reviews

object DevReviewsConstantsAnalytics {
    const val DEV_REVIEWS_GROUP = "dev_reviews"
    const val DEV_REVIEWS_ERROR_EVENT = "dev_reviews_error"
    const val TSO_PLAYER_ID_MISSING_PROPERTY = "tso_player_id_missing"
}
