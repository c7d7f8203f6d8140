/*
 * Holds the text and selection of the authenticator and recovery code inputs, both empty by
 * default.
 */
package com.talsatec.views.login.state

import androidx.compose.ui.text.input.TextFieldValue

data class TwoFactorCodes(
    val authenticatorCode: TextFieldValue = TextFieldValue(),
    val recoveryCode: TextFieldValue = TextFieldValue(),
)
