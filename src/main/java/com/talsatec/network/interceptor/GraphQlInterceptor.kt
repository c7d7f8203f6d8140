/*
 * Points each request at the GraphQL endpoint from the current URL settings and adds basic
 * authorization, user agent, JSON, versioned accept and locale headers. Token and URL are read on
 * every call, so session or settings changes apply to the next request.
 */
package com.talsatec.network.interceptor

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.extension.toBasicBase64Token
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor which redirects requests to the GraphQL endpoint and sets the authorization and API headers
 */
class GraphQlInterceptor @Inject constructor(
        private val networkUrlController: NetworkUrlController,
        private val userSessionController: UserSessionController,
        private val networkHelper: INetworkHelper
) : Interceptor {
    /**
     * The lock is held through chain.proceed, so requests through one instance go out one at a
     * time.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // A null token becomes an empty string, so the Authorization header is still sent.
        val originalHttpUrl = original.url
        // Adding Authorization header
        val token = userSessionController.getAuthToken() ?: ""
        val networkUrl = networkUrlController.networkURL

        // toHttpUrl throws IllegalArgumentException if the configured URL is not a valid http or
        // https URL.
        val targetUrl: HttpUrl = networkUrl.apiGraphQLURL.toHttpUrl()

        // The path is replaced, but the original query string is kept.
        val url = originalHttpUrl.newBuilder()
                .scheme(targetUrl.scheme) // new scheme
                .host(targetUrl.host) // new host
                .port(targetUrl.port) // new port
                .encodedPath(targetUrl.encodedPath) // new path
                .build()

        // header() replaces any value the caller already set under the same name.
        val finalRequest = original.newBuilder()
                .header("Authorization", token.toBasicBase64Token())
                .header("User-Agent", networkHelper.getUserAgent())
                .header("Content-Type", "application/json")
                .header("Accept", "application/vnd.kitman.api-v5+json")
                .header("Accept-Language", Locale.getDefault().toString())
                .url(url)
                .build()

        return chain.proceed(finalRequest)
    }
}
