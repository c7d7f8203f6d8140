/*
 * Results of an OAuth SSO dialog: cancel, or confirm carrying the chosen OAuth option.
 */
package com.talsatec.views.templateui.model

import com.talsatec.network.model.OauthOption

sealed interface OauthSsoDialogAction {
    data object Cancel: OauthSsoDialogAction

    data class Confirm(
        val oauthOption: OauthOption
    ): OauthSsoDialogAction
}
