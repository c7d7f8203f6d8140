/*
 * Contract for the forms data layer: fetching form definitions, sending answers singly or in bulk,
 * uploading attachments directly or through a presigned URL, and querying data sources and form
 * statuses. None of these methods take an organisation id, unlike the matching KitmanFormsApi
 * calls, so implementations must supply it themselves.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.forms.Form
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.network.api.forms.model.ConfirmPresignedAttachment
import com.talsatec.network.api.forms.model.DataSource
import com.talsatec.network.api.forms.model.FormStatus
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.forms.model.PostFormResponse
import com.talsatec.network.api.forms.model.PresignedAttachment

interface IFormsStore {

    /**
     * useCache defaults to true; MockFormsStore ignores it and always reads the form from assets.
     */
    suspend fun getForm(
        formKey: FormKey,
        useCache: Boolean = true
    ): Form

    suspend fun postForm(
        postFormRequest: PostFormRequest
    ): PostFormResponse

    suspend fun postAttachment(
        fileName: String,
        mediaType: String,
        uploadAttachmentType: UploadAttachmentType
    ): PostAttachmentResponse

    /**
     * Sends only the file's type, name and size, not its bytes; the content goes through a
     * separate upload such as IAwsStore.uploadPresignedAttachment.
     */
    suspend fun savePresignedAttachment(
        fileType: String,
        fileName: String,
        fileSize: Long
    ): PresignedAttachment

    suspend fun confirmPresignedAttachment(
        attachmentId: Int,
        fileSize: Long
    ): ConfirmPresignedAttachment

    /**
     * dataSourceParams defaults to an empty map, so callers that need no extra query values pass
     * only the source name.
     */
    suspend fun getDataSource(
        dataSource: String,
        dataSourceParams: Map<String, Int> = emptyMap(),
    ): List<DataSource>

    suspend fun getFormStatus(
        formIds: List<Int>,
        userIds: List<Int>,
        eventId: String
    ): List<FormStatus>

    suspend fun bulkConcussionFormAnswers(
        postFormRequest: PostFormRequest
    ): PostFormResponse

    suspend fun bulkFormAnswers(
        postFormRequest: PostFormRequest
    ): PostFormResponse
}
