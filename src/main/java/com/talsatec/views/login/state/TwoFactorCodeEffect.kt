/*
 * Single event signalling that a two-factor code was validated.
 */
package com.talsatec.views.login.state

sealed interface TwoFactorCodeEffect {
    data object CodeValidated : TwoFactorCodeEffect
}
