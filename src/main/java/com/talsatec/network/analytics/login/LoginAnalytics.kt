/*
 * Turns login and multi-factor screen actions into Mixpanel events through the injected
 * IMixPanelAnalytics. Each method picks one event name from LoginConstantsAnalytics and sends it
 * with DEFAULT_PROPERTIES, which tags the event with the login group. The two network failure
 * methods add the caller's error description. tsoTokenNotAvailable instead reuses the generic
 * login error event and identifies itself through an error type value. The class keeps no state of
 * its own, so its methods can be called in any order.
 */
package com.talsatec.network.analytics.login

import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.constants.AnalyticsConstants
import javax.inject.Inject

internal class LoginAnalytics @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics,
) : ILoginAnalytics {
    override fun loginScreenViewed() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.LOGIN_SCREEN_VIEWED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun signInButtonTapped() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.SIGNIN_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun mfaSetupButtonTapped() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.MFA_SETUP_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun mfaSetupDismissButtonTapped() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.MFA_SETUP_DISMISS_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun mfaVerifyCodeScreenViewed() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.MFA_VERIFY_CODE_SCREEN_VIEWED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun mfaVerifyCodeButtonTapped() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.MFA_VERIFY_CODE_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    /**
     * The map plus builds a new map from the group entry and the error description entry. The
     * right side would win on a key clash, but these two keys never clash.
     */
    override fun mfaVerifyCodeNetworkFailure(errorDescription: String) {
        mixPanelAnalytics.trackEvent(
            LoginConstantsAnalytics.MFA_VERIFY_CODE_NETWORK_FAILURE_EVENT,
            DEFAULT_PROPERTIES + mapOf(AnalyticsConstants.ERROR_DESCRIPTION_PROPERTY to errorDescription),
        )
    }

    override fun mfaLostAuthenticatorAccessScreenViewed() {
        mixPanelAnalytics.trackEvent(
            LoginConstantsAnalytics.MFA_LOST_AUTHENTICATOR_ACCESS_SCREEN_VIEWED_EVENT,
            DEFAULT_PROPERTIES,
        )
    }

    override fun mfaVerificationFinished() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.MFA_VERIFICATION_FINISHED_EVENT, DEFAULT_PROPERTIES)
    }

    /**
     * Works like mfaVerifyCodeNetworkFailure, but under the recovery code failure event name.
     */
    override fun mfaVerifyRecoveryCodeNetworkFailure(errorDescription: String) {
        mixPanelAnalytics.trackEvent(
            LoginConstantsAnalytics.MFA_VERIFY_RECOVERY_CODE_NETWORK_FAILURE_EVENT,
            DEFAULT_PROPERTIES + mapOf(AnalyticsConstants.ERROR_DESCRIPTION_PROPERTY to errorDescription),
        )
    }

    /**
     * Sends the shared login_error event rather than a dedicated one, so in reports only the error
     * type property separates this failure from other login errors.
     */
    override fun tsoTokenNotAvailable() {
        mixPanelAnalytics.trackEvent(
            LoginConstantsAnalytics.LOGIN_ERROR_EVENT,
            DEFAULT_PROPERTIES +
                mapOf(
                    AnalyticsConstants.ERROR_TYPE_PROPERTY to
                        LoginConstantsAnalytics.TSO_TOKEN_NOT_AVAILABLE_PROPERTY,
                ),
        )
    }

    override fun refreshTsoToken() {
        mixPanelAnalytics.trackEvent(LoginConstantsAnalytics.REFRESH_TSO_TOKEN_EVENT, DEFAULT_PROPERTIES)
    }

    companion object {
        /**
         * Built once and shared by every method; the plus operations above return new maps and
         * leave this one unchanged.
         */
        internal val DEFAULT_PROPERTIES: Map<String, String> =
            mapOf(AnalyticsConstants.GROUP_PROPERTY_KEY to LoginConstantsAnalytics.LOGIN_GROUP)
    }
}
