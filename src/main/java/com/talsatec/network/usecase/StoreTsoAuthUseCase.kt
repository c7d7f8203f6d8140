/*
 * Applies a TSO auth result: Authorized saves the token and base URL to prefs and then records a
 * refresh, while NotAuthorized wipes all prefs and records that no token is available.
 */
package com.talsatec.network.usecase

import com.talsatec.network.analytics.login.ILoginAnalytics
import com.talsatec.network.api.session.model.TsoAuthResult
import com.talsatec.network.prefs.ITsoSharedPrefs
import javax.inject.Inject

class StoreTsoAuthUseCase @Inject constructor(
    private val tsoSharedPrefs: ITsoSharedPrefs,
    private val loginAnalytics: ILoginAnalytics,
) {

    operator fun invoke(tsoAuthResult: TsoAuthResult) {
        when (tsoAuthResult) {
            is TsoAuthResult.Authorized -> {
                with(tsoAuthResult.tsoAuth) {
                    tsoSharedPrefs.jwtToken = authToken
                    tsoSharedPrefs.baseApiUrl = baseUrl
                }
                loginAnalytics.refreshTsoToken()
            }

            is TsoAuthResult.NotAuthorized -> {
                // Clearing everything also removes the stored base URL, not just the token.
                tsoSharedPrefs.clearAll()
                loginAnalytics.tsoTokenNotAvailable()
            }
        }

    }
}
