/*
 * Lists the two kinds of second-factor input: authenticator code or recovery code.
 */
package com.talsatec.views.login.model

enum class MfaMode {
    CODE,
    RECOVERY_CODE,
}
