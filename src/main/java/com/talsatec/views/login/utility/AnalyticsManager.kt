/*
 * Forwards user-interaction events to an injected analytics interface through a single shared
 * instance. It also groups the category, action and label strings passed as arguments.
 */
package com.talsatec.views.login.utility

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsManager @Inject constructor(
    private val analytics: IViewFirebaseAnalytics
) {
    fun trackEvent(
        category: String,
        action: String,
        label: String,
        metadata: HashMap<String, String>? = null
    ) {
        // Passes all four values through unchanged, including a null metadata map.
        analytics.trackEvent(category, action, label, metadata)
    }

    /**
     * Constants sit in companion objects of nested interfaces, so they are read as
     * AnalyticsManager.Categories.USER_ACTION without any instance.
     */
    interface Categories {
        companion object {
            const val USER_ACTION = "UserAction_"
        }
    }

    interface Actions {
        companion object {
            const val FORGOT_ORG_ID_PRESSED = "forgot_organisation_id_pressed"
            const val BACK_PRESSED = "back_pressed"
        }
    }

    interface Labels {
        companion object {
            const val ORG_ID = "Organisation I.D."
        }
    }
}
