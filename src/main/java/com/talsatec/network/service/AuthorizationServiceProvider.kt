/*
 * Supplies AppAuth AuthorizationService instances built on the application context, making a new
 * one on every create call.
 */
package com.talsatec.network.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import net.openid.appauth.AuthorizationService

class AuthorizationServiceProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : IAuthorizationServiceProvider {

    override fun create() = AuthorizationService(context)
}
