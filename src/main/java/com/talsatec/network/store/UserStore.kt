/*
 * Implements the session and logout calls by handing each API request to coroutineWithAsyncApi
 * along with the injected API provider. Each method returns the Retrofit response that the helper
 * yields.
 */
package com.talsatec.network.store

import com.talsatec.data.common.model.User
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import javax.inject.Inject

class UserStore @Inject constructor(private val authenticatedKitmanApiProvider: ApiProvider<TalsaTecAPI, User>) :
    IUserStore {

    override suspend fun getSession() = coroutineWithAsyncApi(authenticatedKitmanApiProvider) { api ->
        api.getSession()
    }

    override suspend fun logout() = coroutineWithAsyncApi(authenticatedKitmanApiProvider) { api ->
        api.logout()
    }
}
