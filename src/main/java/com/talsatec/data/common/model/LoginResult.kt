/*
 * Outcome of a login attempt: success, rejected athlete or staff credentials, or another failure.
 */
package com.talsatec.data.common.model

enum class LoginResult {
    SUCCESS, ERROR_ATHLETE_CREDENTIALS, ERROR_STAFF_CREDENTIALS, ERROR_GENERAL,
}
