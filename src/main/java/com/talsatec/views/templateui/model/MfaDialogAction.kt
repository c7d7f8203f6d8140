/*
 * Results of an MFA dialog: cancel, or confirm carrying an authorization URL.
 */
package com.talsatec.views.templateui.model

sealed interface MfaDialogAction {
    data object Cancel: MfaDialogAction

    data class Confirm(
        val authorizationUrl: String
    ): MfaDialogAction
}
