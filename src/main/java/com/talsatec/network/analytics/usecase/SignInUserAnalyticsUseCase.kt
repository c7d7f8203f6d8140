package com.talsatec.network.analytics.usecase

import com.talsatec.network.analytics.api.IMixPanelAnalytics
import javax.inject.Inject

/**
 * Ties the analytics events that follow to the user who signed in.
 */
class SignInUserAnalyticsUseCase @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics
) {
    /**
     * Run this before tracking any event that should belong to this user.
     */
    operator fun invoke(userId: String) = mixPanelAnalytics.identify(userId)
}
