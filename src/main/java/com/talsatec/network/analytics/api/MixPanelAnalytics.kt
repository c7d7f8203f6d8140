/*
 * Forwards each call of the analytics interface to one Mixpanel instance, obtained once per object
 * with automatic events off. identify and reset change the user that later trackMap events are
 * sent under.
 */
package com.talsatec.network.analytics.api

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * [IMixPanelAnalytics] over the Mixpanel SDK; automatic events are off.
 */
class MixPanelAnalytics(context: Context) : IMixPanelAnalytics {
    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)

    override fun trackEvent(eventName: String, properties: Map<String, String>) {
        mixpanel.trackMap(eventName, properties)
    }

    override fun identify(userId: String) {
        mixpanel.identify(userId)
    }

    override fun reset() {
        mixpanel.reset()
    }

    private companion object {
        const val MIXPANEL_TOKEN = "MIXPANEL_TOKEN_PLACEHOLDER"
    }
}
