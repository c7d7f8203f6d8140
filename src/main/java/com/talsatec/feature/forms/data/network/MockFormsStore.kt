/*
 * Offline IFormsStore that answers every call by parsing a JSON file from the app's assets with
 * Gson. It ignores request arguments except the ones that pick which file to read. getForm and
 * getDataSource choose the file from the form id or data source name through FormType and
 * DataSourceType. The presigned attachment methods use AttachmentType entries, and the rest use
 * fixed file names. getForm also upserts a FormMetadata row through FormDatabaseController before
 * parsing, so code that reads form metadata from the database finds an entry for the requested
 * key.
 */
package com.talsatec.feature.forms.data.network

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsatec.data.common.model.forms.Form
import com.talsatec.data.common.utils.readAssetFile
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.FormMetadata
import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.network.api.forms.model.ConfirmPresignedAttachment
import com.talsatec.network.api.forms.model.DataSource
import com.talsatec.network.api.forms.model.FormStatus
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.forms.model.PostFormResponse
import com.talsatec.network.api.forms.model.PresignedAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class MockFormsStore @Inject constructor(
    private val formDatabaseController: FormDatabaseController,
    private val application: Application,
    private val gson: Gson
) : IFormsStore {

    override suspend fun getForm(formKey: FormKey, useCache: Boolean): Form =
        withContext(Dispatchers.IO) {
            // The stored version is a fixed value, not read from the asset; because the write is
            // an upsert, repeated calls with the same key leave one row.
            formDatabaseController.formMetadataDao().upsert(
                FormMetadata.withKeys(
                    formKey = formKey,
                    formVersion = 893498
                )
            )
            // Only getForm runs on Dispatchers.IO; the other methods read and parse their assets
            // on the caller's dispatcher.
            gson.fromJson(
                readAssetFile(
                    application = application,
                    fileName = FormType.fromType(formKey.formId).jsonResponseFileName
                ),
                Form::class.java
            )
        }

    /**
     * postForm, bulkConcussionFormAnswers and bulkFormAnswers all parse the same
     * post_form_response.json, whatever request they receive.
     */
    override suspend fun postForm(postFormRequest: PostFormRequest): PostFormResponse =
        gson.fromJson(
            readAssetFile(application, "post_form_response.json"),
            PostFormResponse::class.java
        )

    override suspend fun postAttachment(
        fileName: String,
        mediaType: String,
        uploadAttachmentType: UploadAttachmentType
    ): PostAttachmentResponse =
        gson.fromJson(
            readAssetFile(application, "attachment_response.json"),
            PostAttachmentResponse::class.java
        )

    /**
     * File type, name and size are ignored, so every presigned request gets the same attachment
     * data from the asset.
     */
    override suspend fun savePresignedAttachment(
        fileType: String,
        fileName: String,
        fileSize: Long
    ): PresignedAttachment = gson.fromJson(
        readAssetFile(application, AttachmentType.PRESIGNED_ATTACHMENT.jsonResponseFileName),
        PresignedAttachment::class.java
    )

    /**
     * The attachment id and size are ignored, so confirmation always yields the asset's content.
     */
    override suspend fun confirmPresignedAttachment(
        attachmentId: Int,
        fileSize: Long
    ): ConfirmPresignedAttachment = gson.fromJson(
        readAssetFile(
            application,
            AttachmentType.CONFIRM_PRESIGNED_ATTACHMENT_JSON.jsonResponseFileName
        ),
        ConfirmPresignedAttachment::class.java
    )

    override suspend fun getDataSource(
        dataSource: String,
        dataSourceParams: Map<String, Int>,
    ): List<DataSource> =
        gson.fromJson(
            readAssetFile(
                application = application,
                fileName = DataSourceType.fromType(dataSource).jsonResponseFileName
            ),
            object : TypeToken<List<DataSource?>>() {}.type
        )

    /**
     * The asset's statuses are returned unfiltered by the given form ids, user ids or event id.
     */
    override suspend fun getFormStatus(
        formIds: List<Int>,
        userIds: List<Int>,
        eventId: String
    ): List<FormStatus> = gson.fromJson(
        readAssetFile(application, "form_status.json"),
        object : TypeToken<List<FormStatus?>>() {}.type
    )

    override suspend fun bulkConcussionFormAnswers(postFormRequest: PostFormRequest): PostFormResponse = gson.fromJson(
        readAssetFile(application, "post_form_response.json"),
        PostFormResponse::class.java
    )

    override suspend fun bulkFormAnswers(
        postFormRequest: PostFormRequest
    ): PostFormResponse =
        gson.fromJson(
            readAssetFile(application, "post_form_response.json"),
            PostFormResponse::class.java
        )

}
