/*
 * Implements the login operations by casting the injected API provider to its asynchronous form
 * and running one TalsaTecAPI call per method inside coroutineWithAsyncApi. Each method is a
 * single delegation, so the store holds no state of its own.
 */
package com.talsatec.network.store.login

import com.talsatec.data.common.model.SessionResponse
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.session.login.model.LoginSsoSession
import com.talsatec.network.api.session.login.model.SessionLogin
import com.talsatec.network.api.sso.model.OauthConfig
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import javax.inject.Inject
import retrofit2.Response

class LoginStore @Inject constructor(
    private val loginInKitmanApiProvider: ApiProvider<TalsaTecAPI, String>
) : ILoginStore {
    /**
     * The provider must be an AsyncApiProvider; any other ApiProvider makes this cast throw
     * ClassCastException on every call.
     */
    override suspend fun login(sessionLogin: SessionLogin): Response<SessionResponse> =
        (loginInKitmanApiProvider as AsyncApiProvider<TalsaTecAPI, String>).coroutineWithAsyncApi {
            it.login(sessionLogin)
        }

    override suspend fun loginSso(loginSsoSession: LoginSsoSession): Response<SessionResponse> =
        (loginInKitmanApiProvider as AsyncApiProvider<TalsaTecAPI, String>).coroutineWithAsyncApi {
            it.loginSso(loginSsoSession)
        }

    /**
     * Unlike the two login calls, this yields the parsed list itself rather than a Response.
     */
    override suspend fun getOauthConfig(orgId: String): List<OauthConfig> =
        (loginInKitmanApiProvider as AsyncApiProvider<TalsaTecAPI, String>).coroutineWithAsyncApi {
            it.getOauthConfig(orgId)
        }
}
