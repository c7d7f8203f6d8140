/*
 * Builds an AppAuth authorization-code request from an OauthOption's endpoints and client id,
 * redirecting to a callback under the app's resource-defined scheme.
 */
package com.talsatec.network.launcher

import android.net.Uri
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.R
import com.talsatec.network.model.OauthOption
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

class OauthLauncher @Inject constructor(
    private val appResourceProvider: IAppResourceProvider
) : IOauthLauncher {

    companion object {
        private const val OAUTH_PROMPT = "login"
        private const val OAUTH_SCOPES = "openid email profile"
        private const val OAUTH_URL_CALLBACK = "callback"
    }

    override fun getAuthorizationIntent(oauthOption: OauthOption): AuthorizationRequest {
        val serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse(oauthOption.authorizeUri),
            Uri.parse(oauthOption.tokenUri)
        )

        val oauthRedirectScheme = appResourceProvider.getString(R.string.oauth_redirect_scheme)

        // Response type "code" selects the authorization code flow.
        val builder = AuthorizationRequest.Builder(
            serviceConfiguration,
            oauthOption.clientId,
            "code",
            Uri.parse("$oauthRedirectScheme://$OAUTH_URL_CALLBACK")
        )

        builder.setScopes(OAUTH_SCOPES)
        // The OpenID Connect login prompt asks the server to re-authenticate the user even when a
        // session already exists.
        builder.setPrompt(OAUTH_PROMPT)
        return builder.build()
    }
}
