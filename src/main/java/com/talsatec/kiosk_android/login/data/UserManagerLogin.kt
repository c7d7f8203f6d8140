/*
 * Adapts the injected UserManager to IUserManagerLogin by passing the NewSession's ipAuthToken and
 * session to its login call, returning its LoginResult.
 */
package com.talsatec.kiosk_android.login.data

import com.talsatec.data.common.model.LoginResult
import com.talsatec.network.data.IUserManagerLogin
import com.talsatec.network.model.NewSession
import javax.inject.Inject

class UserManagerLogin @Inject constructor(
    private val userManager: UserManager,
) : IUserManagerLogin {
    override suspend fun loginTalsaTec(newSession: NewSession): LoginResult =
        userManager.login(newSession.ipAuthToken, newSession.session)
}
