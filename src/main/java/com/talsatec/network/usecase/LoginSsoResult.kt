/*
 * Outcome of an SSO login: success, or an error with its message.
 */
package com.talsatec.network.usecase

sealed class LoginSsoResult {
    object Success : LoginSsoResult()
    data class Error(val message: String) : LoginSsoResult()
}
