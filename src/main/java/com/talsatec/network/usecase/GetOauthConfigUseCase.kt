/*
 * Turns an organization's OAuth configuration from the login store into a result the caller can
 * branch on: an error, several options, or one option. The work runs on the injected dispatcher.
 * Any thrown failure is logged and mapped to the same localized generic error as an empty list.
 */
package com.talsatec.network.usecase

import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.extension.toOauthOption
import com.talsatec.network.model.LocalNetworkFeatureFlags
import com.talsatec.network.store.login.ILoginStore
import com.talsatec.resources.android.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetOauthConfigUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val loginStore: ILoginStore,
    private val appResourceProvider: IAppResourceProvider,
    private val localNetworkFeatureFlags: LocalNetworkFeatureFlags
) {
    suspend operator fun invoke(orgId: String) = withContext(dispatcher) {
        try {
            // Each config entry maps to exactly one option, so the count and order match the
            // store's list.
            val oauthOptions = loginStore.getOauthConfig(orgId).map { configData ->
                configData.toOauthOption()
            }
            when {
                oauthOptions.isEmpty() -> GetOauthConfigResult.Error(
                    message = appResourceProvider.getString(
                        stringResId = R.string.label_an_error_occurred_please_try_again_later
                    )
                )
                // When the flag is off or there is only one option, the first option is used; for
                // example, three options with the flag off yield Single holding the first.
                localNetworkFeatureFlags.isMultiOauthSsoAllowed && oauthOptions.size > 1 -> {
                    GetOauthConfigResult.Success.Multiple(oauthOptions = oauthOptions)
                }
                else -> GetOauthConfigResult.Success.Single(oauthOption = oauthOptions.first())
            }
        } catch (t: Throwable) {
            Timber.e(t, "Error when getting oauth config")
            GetOauthConfigResult.Error(
                message = appResourceProvider.getString(
                    stringResId = R.string.label_an_error_occurred_please_try_again_later
                )
            )
        }
    }
}
