/*
 * Converts an SSO OauthConfig into an OauthOption. Display name and client id are copied as they
 * are, and surrounding whitespace is trimmed from the authorize and token URIs.
 */
package com.talsatec.network.extension

import com.talsatec.network.api.sso.model.OauthConfig
import com.talsatec.network.model.OauthOption

fun OauthConfig.toOauthOption() : OauthOption {
    return OauthOption(
            displayName = this.displayName,
            clientId = this.clientId,
            authorizeUri = this.authorizeUri.trim(),
            tokenUri = this.tokenUri.trim()
    )
}
