/*
 * Declares a suspending login from an SSO token, organization id and nonce.
 */
package com.talsatec.views.login.data

import com.talsatec.data.common.model.LoginResult

interface ISsoTokenLoginRequester {

    @Throws(LoginException::class)
    suspend fun login(token: String, orgId: String, nonce: String): LoginResult
}
