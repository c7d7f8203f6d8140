/*
 * String values for login analytics: the group name, the event names sent by LoginAnalytics, and
 * one error type value.
 */
package com.talsatec.network.analytics.login

object LoginConstantsAnalytics {
    const val LOGIN_GROUP = "login"
    const val LOGIN_SCREEN_VIEWED_EVENT = "login_screen_viewed"
    const val SIGNIN_BUTTON_TAPPED_EVENT = "signin_button_tapped"
    const val MFA_SETUP_BUTTON_TAPPED_EVENT = "mfa_setup_button_tapped"
    const val MFA_SETUP_DISMISS_BUTTON_TAPPED_EVENT = "mfa_setup_dismiss_button_tapped"
    const val MFA_VERIFY_CODE_SCREEN_VIEWED_EVENT = "mfa_verify_code_screen_viewed"
    const val MFA_VERIFY_CODE_BUTTON_TAPPED_EVENT = "mfa_verify_code_button_tapped"
    const val MFA_VERIFY_CODE_NETWORK_FAILURE_EVENT = "mfa_verify_code_network_failure"
    const val MFA_LOST_AUTHENTICATOR_ACCESS_SCREEN_VIEWED_EVENT = "mfa_lost_authenticator_access_screen_viewed"
    const val MFA_VERIFICATION_FINISHED_EVENT = "mfa_verification_finished"
    const val MFA_VERIFY_RECOVERY_CODE_NETWORK_FAILURE_EVENT = "mfa_verify_recovery_code_network_failure"
    const val REFRESH_TSO_TOKEN_EVENT = "refresh_tso_token"
    /**
     * A generic error event; the specific failure is carried in the error type property.
     */
    const val LOGIN_ERROR_EVENT = "login_error"
    /**
     * Used as the value of the error type property, not as a property key.
     */
    const val TSO_TOKEN_NOT_AVAILABLE_PROPERTY = "tso_token_not_available"
}
