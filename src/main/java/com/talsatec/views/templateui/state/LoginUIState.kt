/*
 * Lists the login screens or steps the UI can show, with the data each one needs.
 */
package com.talsatec.views.templateui.state

import com.talsatec.network.model.OauthOption

sealed class LoginUIState(val analyticsEvent: String = "") {
    data object OktaLogin : LoginUIState("OKTA_LOGIN")
    data object KitmanLogin : LoginUIState("KITMAN_LOGIN")
    data object SelectLoginType : LoginUIState("SELECT_LOGIN_TYPE")
    /**
     * Only the three object states set an analyticsEvent; both data classes keep the default.
     */
    data class MfaSetupRequired(val message: String, val authorizationUrl: String) : LoginUIState()
    data class MultipleOauthSso(val oauthOptions: List<OauthOption>) : LoginUIState()
}
