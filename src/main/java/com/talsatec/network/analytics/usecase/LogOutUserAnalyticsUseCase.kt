package com.talsatec.network.analytics.usecase

import com.talsatec.network.analytics.api.IMixPanelAnalytics
import javax.inject.Inject

/**
 * Detaches the analytics events that follow from the user who signed out.
 */
class LogOutUserAnalyticsUseCase @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics
) {
    /**
     * Called on sign-out, so later events are not tied to the previous user.
     */
    operator fun invoke() = mixPanelAnalytics.reset()
}
