package com.talsatec.network.analytics.api

/**
 * Product analytics: events with their properties, tied to the signed-in user.
 */
interface IMixPanelAnalytics {
    /**
     * Property values are strings only, so callers convert numbers before tracking.
     */
    fun trackEvent(eventName: String, properties: Map<String, String>)

    /**
     * Events tracked from now on belong to [userId].
     */
    fun identify(userId: String)

    /**
     * Forgets the user, so later events are anonymous.
     */
    fun reset()
}
