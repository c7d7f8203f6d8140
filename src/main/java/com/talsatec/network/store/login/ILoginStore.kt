/*
 * Declares the login operations: password and SSO sign-in each return the raw Retrofit response
 * wrapping a session, and OAuth configuration is fetched per organisation.
 */
package com.talsatec.network.store.login

import com.talsatec.data.common.model.SessionResponse
import com.talsatec.network.api.session.login.model.LoginSsoSession
import com.talsatec.network.api.session.login.model.SessionLogin
import com.talsatec.network.api.sso.model.OauthConfig
import retrofit2.Response

interface ILoginStore {
    suspend fun login(sessionLogin: SessionLogin): Response<SessionResponse>
    suspend fun loginSso(loginSsoSession: LoginSsoSession): Response<SessionResponse>
    suspend fun getOauthConfig(orgId: String): List<OauthConfig>
}
