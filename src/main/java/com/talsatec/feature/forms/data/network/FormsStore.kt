/*
 * Wraps the forms backend calls for the current user's organisation, and keeps the local form
 * version record in step with the server. Each public method runs its call through
 * `coroutineWithAsyncApi` on the injected context, which defaults to `Dispatchers.IO`. Each one
 * first awaits the user's first org id and then calls the matching API method with it. Only
 * `getForm` does more: it checks an in-memory cache, compares the server template version with the
 * stored `FormMetadata`, and clears stale field values before caching the result.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.User
import com.talsatec.data.common.model.forms.Form
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.FormMetadata
import com.talsatec.feature.forms.data.local.UploadAttachmentType
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.util.awaitFirstOrgId
import com.talsatec.network.api.forms.model.ConfirmPresignedAttachment
import com.talsatec.network.api.forms.model.DataSource
import com.talsatec.network.api.forms.model.FormStatus
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.forms.model.PostFormResponse
import com.talsatec.network.api.forms.model.PresignedAttachment
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import com.talsatec.views.common.extension.decodeBase64

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A single instance means every caller shares one `formCache` for the life of the injection scope.
 */
@Singleton
class FormsStore @Inject constructor(
    private val formsApiProvider: ApiProvider<KitmanFormsApi, User>,
    private val formDatabaseController: FormDatabaseController,
    private val userProvider: ApiProvider.NullableBoxSubjectProvider<User>,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
): IFormsStore {

    /**
     * Forms keyed by `FormKey`. Only `getForm` fills it, after a fetch passes the version check.
     * Nothing in this class removes entries.
     */
    private val formCache = mutableMapOf<FormKey, Form>()

    /**
     * Thrown when the stored metadata has a different version and field values are still saved for
     * that form.
     */
    @Throws(FormDataVersionConflictException::class)
    override suspend fun getForm(formKey: FormKey, useCache: Boolean): Form {
        // With `useCache` false, `takeIf` yields null, so the lookup is skipped and the form is
        // always fetched.
        val cachedValue = takeIf { useCache }?.let { formCache[formKey] }
        if (cachedValue != null) return cachedValue

        return formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            val backendForm = getFormById(
                orgId = orgId,
                formId = formKey.formId,
            )
            // The backend's latest template version, as an Int, is the value compared against the
            // stored `formVersion`.
            val newFormVersion = backendForm.formTemplate.lastTemplateVersion.version.toInt()
            // The `let` block ends in an `if` with no `else`, so it yields `Unit`. The elvis
            // branch therefore runs only when no metadata row exists, and a first fetch just
            // records the version.
            formDatabaseController.formMetadataDao().getFormMetadata(formKey)
                ?.let { formMetadata ->
                    if (formMetadata.formVersion != newFormVersion) {
                        // The metadata is updated before the field check, so the new version is
                        // stored even when the call then throws. For example, with stored version
                        // 2 and a backend version of 3, the metadata becomes 3, saved fields are
                        // deleted and the exception is raised. A retry then finds version 3 and no
                        // fields, and succeeds.
                        formDatabaseController.formMetadataDao().upsert(formMetadata.copy(
                            formVersion = newFormVersion)
                        )

                        // If metadata stored but there are also field values cached, data is in conflict, refetch needed.
                        if (formDatabaseController.formFieldDao().getFields(formKey).isNotEmpty()) {
                            // Can't leave two sets of different version data in the cache.
                            formDatabaseController.formFieldDao().deleteForm(formKey)
                            // This is thrown before `formCache` is written, so a conflicting form
                            // is never cached.
                            throw FormDataVersionConflictException("Fetched data is in conflict with field value cache")
                        }
                    }
                }
                ?: formDatabaseController.formMetadataDao().upsert(FormMetadata.withKeys(formKey, newFormVersion))

            // The form is cached only after the metadata has been reconciled.
            return@coroutineWithAsyncApi backendForm.also {
                formCache[formKey] = it
            }
        }
    }

    /**
     * Sends the request unchanged under the current org id.
     */
    override suspend fun postForm(postFormRequest: PostFormRequest): PostFormResponse =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            postFormAnswers(
                orgId,
                postFormRequest,
            )
        }

    /**
     * Uploads one file as a multipart request under the current org id.
     */
    override suspend fun postAttachment(
        fileName: String,
        mediaType: String,
        uploadAttachmentType: UploadAttachmentType,
    ): PostAttachmentResponse =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            // A signature arrives as base64 text and is decoded into bytes; an image is sent from
            // its file. If `mediaType` cannot be parsed, `toMediaTypeOrNull` gives null and the
            // body has no content type.
            val requestBodyFile = when (uploadAttachmentType) {
                is UploadAttachmentType.Signature -> {
                    val imageBytes = uploadAttachmentType.base64Image.decodeBase64()
                    imageBytes.toRequestBody(mediaType.toMediaTypeOrNull())
                }
                is UploadAttachmentType.Image -> uploadAttachmentType.file.asRequestBody(mediaType.toMediaTypeOrNull())
            }
            // The part is named "attachment" and carries the caller's `fileName` as its filename.
            val fileRequestBody = MultipartBody.Part.createFormData(
                name = "attachment",
                filename = fileName,
                body = requestBodyFile
            )
            postAttachment(
                orgId,
                fileRequestBody,
            )
        }

    /**
     * The params map is forwarded as is, together with the org id.
     */
    override suspend fun getDataSource(
        dataSource: String,
        dataSourceParams: Map<String, Int>,
    ): List<DataSource> =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            getDataSource(
                orgId,
                dataSource,
                dataSourceParams,
            )
        }

    /**
     * Forwards the file type, name and size with the org id.
     */
    override suspend fun savePresignedAttachment(fileType: String, fileName: String, fileSize: Long): PresignedAttachment =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            savePresignedAttachment(
                orgId,
                fileType,
                fileName,
                fileSize,
            )
        }

    /**
     * Forwards the attachment id and size with the org id.
     */
    override suspend fun confirmPresignedAttachment(
        attachmentId: Int,
        fileSize: Long,
    ): ConfirmPresignedAttachment =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            confirmPresignedAttachment(
                orgId,
                attachmentId,
                fileSize,
            )
        }

    /**
     * Queries status for the given form ids, user ids and event under the current org.
     */
    override suspend fun getFormStatus(
        formIds: List<Int>,
        userIds: List<Int>,
        eventId: String
    ): List<FormStatus> =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            getFormStatus(
                orgId,
                formIds,
                userIds,
                eventId
            )
        }

    /**
     * Same flow as `postForm`, but uses the concussion bulk endpoint.
     */
    override suspend fun bulkConcussionFormAnswers(postFormRequest: PostFormRequest): PostFormResponse =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            bulkConcussionFormAnswers(
                orgId,
                postFormRequest,
            )
        }

    /**
     * Same flow as `postForm`, but uses the bulk endpoint.
     */
    override suspend fun bulkFormAnswers(postFormRequest: PostFormRequest): PostFormResponse =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            val orgId = userProvider.awaitFirstOrgId()
            bulkFormAnswers(
                orgId,
                postFormRequest,
            )
        }
}
