/*
 * Outcome of a two-factor step: success, or an error carrying its message.
 */
package com.talsatec.network.usecase

sealed class TwoFactorResult {
    object Success : TwoFactorResult()
    data class Error(val message: String) : TwoFactorResult()
}
