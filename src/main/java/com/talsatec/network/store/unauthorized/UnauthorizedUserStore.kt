/*
 * Sends a two-factor code to TalsaTecAPI through the injected provider, cast to its asynchronous
 * form, and returns the raw session response for the caller to inspect.
 */
package com.talsatec.network.store.unauthorized

import com.talsatec.data.common.model.SessionResponse
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import com.talsatec.network.model.TwoFactorAuth
import javax.inject.Inject
import retrofit2.Response

class UnauthorizedUserStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, String>
) : IUnauthorizedUserStore {
    /**
     * Fails with ClassCastException if the provider is not an AsyncApiProvider.
     */
    override suspend fun validateTwoFactorCode(twoFactorAuth: TwoFactorAuth): Response<SessionResponse> =
        (apiProvider as AsyncApiProvider<TalsaTecAPI, String>).coroutineWithAsyncApi {
            it.validateTwoFactorCode(twoFactorAuth)
        }
}
