package com.talsatec.feature.forms.data.network

import com.talsatec.feature.forms.data.network.model.IAwsStore
import okhttp3.internal.EMPTY_RESPONSE
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import javax.inject.Inject

internal class MockAwsStore @Inject constructor(
) : IAwsStore {

    override suspend fun uploadPresignedAttachment(
        url: String,
        headers: Map<String, String>,
        file: File,
        mimeType: String
    ) {
        // Fails like a server 400 when the URL or mime type is empty or the file is missing;
        // otherwise it returns and counts as success.
        if (url.isEmpty() || !file.exists() || mimeType.isEmpty())
            throw HttpException(Response.error<Any?>(400, EMPTY_RESPONSE))
    }

}
