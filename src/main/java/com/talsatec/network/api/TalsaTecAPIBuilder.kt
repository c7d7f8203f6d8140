package com.talsatec.network.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the main API for one server, user agent and auth token (already formatted for the
 * Authorization header; null for the login calls).
 */
class TalsaTecAPIBuilder(
    private val apiURL: String,
    private val userAgent: String,
    private val authToken: String?
) {
    /**
     * No organisation or squad headers are added.
     */
    fun createApi(): TalsaTecAPI = create(emptyMap())

    /**
     * Every request also names the organisation and squad it acts for.
     */
    fun createApi(orgId: Int, squadId: Int): TalsaTecAPI =
        create(mapOf(HEADER_ORGANISATION_ID to orgId.toString(), HEADER_SQUAD_ID to squadId.toString()))

    /**
     * header() replaces a header of the same name, so these values override any a call sets
     * itself.
     */
    private fun create(contextHeaders: Map<String, String>): TalsaTecAPI {
        // Clients share the base client's connection pool and threads.
        val client = baseClient.newBuilder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header(HEADER_USER_AGENT, userAgent)
                    .apply { authToken?.let { header(HEADER_AUTHORIZATION, it) } }
                    .apply { contextHeaders.forEach { (name, value) -> header(name, value) } }
                    .build()
                chain.proceed(request)
            }
            .build()
        // Retrofit requires apiURL to end in "/" and throws otherwise.
        return Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TalsaTecAPI::class.java)
    }

    private companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_ORGANISATION_ID = "X-Organisation-Id"
        const val HEADER_SQUAD_ID = "X-Squad-Id"

        /**
         * Shared by every builder; newBuilder copies its settings and reuses its connection pool.
         */
        val baseClient = OkHttpClient()
    }
}
