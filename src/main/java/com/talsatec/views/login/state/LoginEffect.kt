/*
 * Login events: start SSO with a chosen OAuth option, request an MFA code, or open an MFA setup
 * authorization URL.
 */
package com.talsatec.views.login.state

import com.talsatec.network.model.OauthOption

sealed interface LoginEffect {
    data class OauthSso(val oauthOption: OauthOption) : LoginEffect

    data object MfaCodeRequired : LoginEffect

    data class MfaSetupRequired(val authorizationUrl: String) : LoginEffect
}
