/*
 * Lets callers obtain an AppAuth AuthorizationService without constructing it themselves.
 */
package com.talsatec.network.service

import net.openid.appauth.AuthorizationService

interface IAuthorizationServiceProvider {

    fun create(): AuthorizationService
}
