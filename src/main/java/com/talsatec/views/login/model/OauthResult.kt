/*
 * Result of an OAuth step: an AppAuth token request, or an error message.
 */
package com.talsatec.views.login.model

import net.openid.appauth.TokenRequest

sealed interface OauthResult {
    data class Success(val tokenRequest: TokenRequest) : OauthResult

    data class Error(val message: String) : OauthResult
}
