package com.talsatec.feature.forms.data.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the forms API for one server, user agent and session token.
 */
class KitmanFormsApiBuilder(
    private val apiURL: String,
    private val userAgent: String,
    private val token: String?,
) {
    /**
     * Every request carries the user agent, the token (when there is one) and the organisation
     * and squad it acts for.
     */
    fun createApi(orgId: Int, squadId: Int): KitmanFormsApi {
        // A new client is built per call, so orgId and squadId are fixed into each API instance;
        // another squad needs another createApi call.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header(HEADER_USER_AGENT, userAgent)
                    .header(HEADER_ORGANISATION_ID, orgId.toString())
                    .header(HEADER_SQUAD_ID, squadId.toString())
                    .apply { token?.let { header(HEADER_AUTHORIZATION, it) } }
                    .build()
                chain.proceed(request)
            }
            .build()
        // If apiURL has a path, it must end with "/" or Retrofit throws here.
        return Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(KitmanFormsApi::class.java)
    }

    private companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_ORGANISATION_ID = "X-Organisation-Id"
        const val HEADER_SQUAD_ID = "X-Squad-Id"
    }
}
