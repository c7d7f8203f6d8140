/*
 * Carries an auth token together with a base URL as one immutable value.
 */
package com.talsatec.network.api.session.model

data class TsoAuth(val authToken: String, val baseUrl: String)
