/*
 * Builds the SSO login payload from an OAuth token, pairing its id token and nonce with the
 * organisation id supplied by the caller.
 */
package com.talsatec.network.extension

import com.talsatec.network.model.OauthToken
import com.talsatec.network.model.UserSsoLogin

fun OauthToken.toUserSsoLogin(orgId : String) : UserSsoLogin {
    return UserSsoLogin(
            orgId = orgId,
            idToken = this.idToken,
            nonce = this.nonce
    )
}
