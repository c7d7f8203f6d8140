/*
 * Contract for login and multi-factor analytics, where each method records one screen view, tap,
 * outcome or error. The two network failure methods also carry a description supplied by the
 * caller.
 */
package com.talsatec.network.analytics.login

interface ILoginAnalytics {
    fun loginScreenViewed()
    fun signInButtonTapped()
    fun mfaSetupButtonTapped()
    fun mfaSetupDismissButtonTapped()
    fun mfaVerifyCodeScreenViewed()
    fun mfaVerifyCodeButtonTapped()
    /**
     * The description is sent as given, so an empty string is still reported.
     */
    fun mfaVerifyCodeNetworkFailure(errorDescription: String)
    fun mfaLostAuthenticatorAccessScreenViewed()
    fun mfaVerificationFinished()
    fun mfaVerifyRecoveryCodeNetworkFailure(errorDescription: String)
    fun tsoTokenNotAvailable()
    fun refreshTsoToken()
}
