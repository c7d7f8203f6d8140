/*
 * Abstracts building an AppAuth authorization request from an OauthOption.
 */
package com.talsatec.network.launcher

import com.talsatec.network.model.OauthOption
import net.openid.appauth.AuthorizationRequest

interface IOauthLauncher {
    fun getAuthorizationIntent(oauthOption: OauthOption): AuthorizationRequest
}
