/*
 * A single local switch saying whether several OAuth single sign-on options are allowed.
 */
package com.talsatec.network.model

public data class LocalNetworkFeatureFlags(
    val isMultiOauthSsoAllowed: Boolean
)
