/*
 * Wraps an SSO login into the session request body for SSO sign-in. The organisation id, id token
 * and nonce carry over unchanged, and the device manufacturer and model from NetworkUtils are
 * added as the device name.
 */
package com.talsatec.network.extension

import com.talsatec.network.api.session.login.model.LoginSso
import com.talsatec.network.api.session.login.model.LoginSsoSession
import com.talsatec.network.model.UserSsoLogin
import com.talsatec.network.utils.NetworkUtils

fun UserSsoLogin.toLoginSsoSession() : LoginSsoSession {
    return LoginSsoSession(
            loginSso = LoginSso(
                    orgId = this.orgId,
                    idToken = this.idToken,
                    nonce = this.nonce,
                    deviceName = NetworkUtils.deviceManufacturerModel
            )
    )
}
