/*
 * Contract for reporting dev reviews errors, implemented by DevReviewsAnalytics.
 */
package com.talsatec.network.analytics.dev_reviews

interface IDevReviewsAnalytics {
    fun tsoPlayerIdMissing()
}
