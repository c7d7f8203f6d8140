package com.talsatec.views.login.utility

/**
 * Sends one analytics event of the login screens.
 */
interface IViewFirebaseAnalytics {
    /**
     * metadata is null for events with no extra values.
     */
    fun trackEvent(
        category: String,
        action: String,
        label: String,
        metadata: HashMap<String, String>?,
    )
}
