package com.talsatec.views.login.model

import com.talsatec.network.model.OauthOption

/**
 * The single-sign-on options an organisation offers, as the login screen shows them.
 */
data class UIOauthConfig(
    val oauthOptions: List<OauthOption>,
)
