/*
 * Login error codes, each paired with its wire string.
 */
package com.talsatec.network.model

enum class LoginErrorCode(val type: String) {
    MFA_SETUP_REQUIRED("mfa_setup_required"),
    MFA_CODE_REQUIRED("mfa_code_required"),
    UNKNOWN("unknown");

    companion object {
        /**
         * The match on type is exact and case-sensitive: "mfa_code_required" gives
         * MFA_CODE_REQUIRED, and any unlisted string gives UNKNOWN.
         */
        fun fromType(type: String): LoginErrorCode =
            entries.associateBy(LoginErrorCode::type)[type] ?: UNKNOWN
    }
}
