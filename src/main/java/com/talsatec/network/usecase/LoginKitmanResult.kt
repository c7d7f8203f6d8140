/*
 * Models the outcome of a login attempt: one success object, or an Error subtype for a general
 * message, a required MFA code, or MFA setup with its URL.
 */
package com.talsatec.network.usecase

sealed interface LoginKitmanResult {
    data object Success : LoginKitmanResult
    sealed interface Error : LoginKitmanResult {
        data class General(val message: String) : Error
        data object MfaCodeRequired : Error
        data class MfaSetupRequired(
            val message: String,
            val authorizationUrl: String
        ) : Error
    }
}
