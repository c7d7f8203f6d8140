/*
 * Sends each request to the TSO base URL kept in encrypted prefs, keeping its path and query, and
 * authenticates it with the stored JWT as a bearer token. The same token is decoded to supply the
 * app name and API key headers, so all three come from one read of the prefs.
 */
package com.talsatec.network.interceptor

import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.extension.toBearerToken
import com.talsatec.network.prefs.ITsoSharedPrefs
import com.talsatec.network.usecase.DecodeTsoTokenUseCase
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor which redirects requests to the TSO base URL and sets the authorization and API headers
 */
class TsoInterceptor @Inject constructor(
    private val encryptedTsoPrefs: ITsoSharedPrefs,
    private val networkHelper: INetworkHelper,
    private val decodeTsoTokenUseCase: DecodeTsoTokenUseCase,
) : Interceptor {

    companion object {
        const val HTTP_ACCEPT = "Accept"
        const val HTTP_API_KEY = "apiKey"
        const val HTTP_APP_NAME = "appName"
        const val HTTP_AUTHORIZATION = "Authorization"
        const val HTTP_AUTHORIZATION_BEARER = "Bearer"
        const val HTTP_CONTENT_TYPE = "Content-Type"
        const val HTTP_USER_AGENT = "User-Agent"
    }

    /**
     * Holding the lock through chain.proceed means requests on this instance go out one at a time.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once so the bearer header and the decoded app fields match even if prefs change
        // mid-call.
        val jwtToken = encryptedTsoPrefs.jwtToken

        val original = chain.request()
        val originalHttpUrl = original.url

        val targetUrl: HttpUrl = encryptedTsoPrefs.baseApiUrl.toHttpUrl()
        // Unlike the GraphQL interceptor, only scheme, host and port change here, so the caller's
        // path stays.
        val newUrl = originalHttpUrl.newBuilder()
            .scheme(targetUrl.scheme) // new scheme
            .host(targetUrl.host) // new host
            .port(targetUrl.port) // new port
            .build()

        // Any exception from decoding the token propagates out of intercept before the request is
        // sent.
        val auth = decodeTsoTokenUseCase.invoke(jwtToken)

        val originalRequestBuilder: Request.Builder = original.newBuilder()
        // header() overwrites same-named headers the caller set.
        originalRequestBuilder.header(HTTP_AUTHORIZATION, jwtToken.toBearerToken())
        originalRequestBuilder.header(HTTP_APP_NAME, auth.appName)
        originalRequestBuilder.header(HTTP_API_KEY, auth.appKey)
        originalRequestBuilder.header(HTTP_ACCEPT, "application/vnd.kitman.api-v5+json")
        originalRequestBuilder.header(HTTP_USER_AGENT, networkHelper.getUserAgent())
        originalRequestBuilder.header(HTTP_CONTENT_TYPE, "application/json")
        originalRequestBuilder.url(newUrl)
        return chain.proceed(originalRequestBuilder.build())
    }
}
