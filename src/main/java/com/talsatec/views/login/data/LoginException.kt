package com.talsatec.views.login.data

/**
 * A login that the backend refused or that could not be completed.
 */
class LoginException(message: String, cause: Throwable? = null) : Exception(message, cause)
