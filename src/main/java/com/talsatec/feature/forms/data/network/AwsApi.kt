/*
 * Retrofit interface that sends a PUT to a full caller-supplied URL with the given headers and
 * body, and decodes no response.
 */
package com.talsatec.feature.forms.data.network

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface AwsApi {

    @PUT
    suspend fun uploadPresignedAttachment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    )

}
