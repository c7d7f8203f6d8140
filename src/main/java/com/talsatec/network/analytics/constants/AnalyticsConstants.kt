/*
 * Shared property keys used by the dev reviews, login and messaging analytics classes.
 */
package com.talsatec.network.analytics.constants

object AnalyticsConstants {
    const val GROUP_PROPERTY_KEY = "group"
    const val ERROR_TYPE_PROPERTY = "error_type"
    const val ERROR_DESCRIPTION_PROPERTY = "error_description"
}
