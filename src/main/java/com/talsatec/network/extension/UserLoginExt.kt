/*
 * Wraps a username and password login into the session login request body. The device manufacturer
 * and model, taken from NetworkUtils, are added as the device name alongside the login and
 * password.
 */
package com.talsatec.network.extension

import com.talsatec.network.api.session.login.model.SessionLogin
import com.talsatec.network.api.session.login.model.SessionLoginData
import com.talsatec.network.model.UserLogin
import com.talsatec.network.utils.NetworkUtils

fun UserLogin.toSessionLogin() : SessionLogin {
    return SessionLogin(
            sessionLoginData = SessionLoginData(
                    deviceName = NetworkUtils.deviceManufacturerModel,
                    login = this.login,
                    password = this.password
            )
    )
}
