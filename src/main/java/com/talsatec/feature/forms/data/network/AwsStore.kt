/*
 * Uploads a local file to a caller-given URL. It wraps the file as an OkHttp request body typed
 * from the MIME string, then switches to the injected dispatcher and delegates the PUT to AwsApi.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.feature.forms.data.network.model.IAwsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

internal class AwsStore @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val awsApi: AwsApi
) : IAwsStore {

    override suspend fun uploadPresignedAttachment(
        url: String,
        headers: Map<String, String>,
        file: File,
        mimeType: String
    ) = withContext(dispatcher) {
        // toMediaType throws IllegalArgumentException on a malformed MIME string, so a bad
        // mimeType fails before any request is sent.
        awsApi.uploadPresignedAttachment(
            url = url,
            headers = headers,
            requestBody = file.asRequestBody(mimeType.toMediaType())
        )
    }

}
