/*
 * Declares a suspending upload of a local file to a presigned URL.
 */
package com.talsatec.feature.forms.data.network.model

import java.io.File

interface IAwsStore {
    suspend fun uploadPresignedAttachment(url: String, headers: Map<String,String>,  file: File, mimeType: String)
}
