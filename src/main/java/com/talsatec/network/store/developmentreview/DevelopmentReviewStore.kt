/*
 * Serves development review data from DevelopmentReviewApi and keeps no state of its own, so every
 * method makes exactly one API call. Listing and template calls first pass their arguments to
 * ODevelopmentReviewQueryHelper. The OData parameters it returns supply filter, top, skip, orderBy
 * or select as the query arguments. Lookups by player and review id skip the helper and call the
 * API directly. Writes wrap their arguments in request bodies, and attachment uploads are sent as
 * two multipart form parts.
 */
package com.talsatec.network.store.developmentreview

import com.talsatec.network.api.DevelopmentReviewApi
import com.talsatec.network.model.Attachment
import com.talsatec.network.model.CompletedField
import com.talsatec.network.model.CreateTemplate
import com.talsatec.network.model.DevelopmentReview
import com.talsatec.network.model.DevelopmentReviewStatus
import com.talsatec.network.model.DevelopmentReviewSummary
import com.talsatec.network.model.DevelopmentReviewType
import com.talsatec.network.model.Fixture
import com.talsatec.network.model.PostDevelopmentReportRequest
import com.talsatec.network.model.PutDevelopmentReportRequest
import com.talsatec.network.model.SavedAttachment
import com.talsatec.network.model.Video
import com.talsatec.network.odata.ODevelopmentReviewQueryHelper
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.EMPTY_RESPONSE
import retrofit2.HttpException
import retrofit2.Response

class DevelopmentReviewStore @Inject constructor(private val developmentReviewApi: DevelopmentReviewApi) :
    IDevelopmentReviewStore {

    /**
     * Paging is not passed through as given: itemOffset and pageSize go only to the query helper.
     * The API receives the helper's top and skip values, together with its filter and orderBy.
     * playerId is sent both to the helper and straight to the API call.
     */
    override suspend fun getDevelopmentReviews(
        playerId: Long,
        status: DevelopmentReviewStatus,
        reportTypes: List<String>,
        clubIds: List<String>,
        itemOffset: Long,
        pageSize: Int
    ): List<DevelopmentReviewSummary> =
        ODevelopmentReviewQueryHelper.queryGetDevelopmentReviews(
            playerId,
            status,
            reportTypes,
            clubIds,
            itemOffset,
            pageSize
        ).let { reviews ->
            developmentReviewApi.getDevelopmentReviews(
                playerId,
                reviews.filter,
                reviews.top,
                reviews.skip,
                reviews.orderBy
            )
        }

    /**
     * Only the helper's filter and orderBy are sent, so this request has no paging arguments.
     */
    override suspend fun getDevelopmentReviewTypes(): List<DevelopmentReviewType> =
        ODevelopmentReviewQueryHelper.queryGetDevelopmentReviewTypes().let { type ->
            developmentReviewApi.getDevelopmentReportTypes(type.filter, type.orderBy)
        }

    // No template for the given type is reported as a 404
    override suspend fun getDevelopmentReviewCreateTemplate(typeId: Long): CreateTemplate =
        ODevelopmentReviewQueryHelper.queryGetDevelopmentReviewCreateTemplate(typeId).let { template ->
            developmentReviewApi.getDevelopmentReviewCreateTemplates(template.filter, template.top)
        }.firstOrNull() ?: throw HttpException(Response.error<CreateTemplate>(404, EMPTY_RESPONSE))

    /**
     * Fetched directly by the two ids, with no OData query parameters.
     */
    override suspend fun getDevelopmentReview(playerId: Long, developmentReviewId: Long): DevelopmentReview =
        developmentReviewApi.getDevelopmentReview(
            playerId,
            developmentReviewId
        )

    /**
     * The date string is handed to the helper as received, and the API gets the helper's select,
     * filter and orderBy.
     */
    override suspend fun getFixtures(date: String, teamId: Long): List<Fixture> =
        ODevelopmentReviewQueryHelper.queryGetFixtures(date, teamId).let { fixtures ->
            developmentReviewApi.getFixtures(fixtures.select, fixtures.filter, fixtures.orderBy)
        }

    override suspend fun getVideos(playerId: Long, developmentReviewId: Long): List<Video> =
        developmentReviewApi.getVideos(playerId, developmentReviewId)

    /**
     * Sends the full report state for an existing review. Whatever the API call returns is
     * discarded, so this method yields Unit.
     */
    override suspend fun saveDevelopmentReview(
        playerId: Long,
        id: Long,
        name: String,
        date: String,
        fields: List<CompletedField>,
        status: String,
        fixtureId: Long?
    ) {
        // playerId and id are sent both as call arguments and inside the request body, so the two
        // places always carry the same values.
        developmentReviewApi.putDevelopmentReview(
            playerId, id,
            PutDevelopmentReportRequest(
                id = id,
                playerId = playerId,
                name = name,
                reportDate = date,
                completedFields = fields,
                fixtureId = fixtureId,
                status = status
            )
        )
    }

    /**
     * The request body has no id and no status, unlike the save call. The DevelopmentReview from
     * the API response is returned as is.
     */
    override suspend fun postNewDevelopmentReview(
        playerId: Long,
        reportTypeId: Long,
        name: String,
        date: String,
        fields: List<CompletedField>,
        fixtureId: Long?
    ): DevelopmentReview =
        developmentReviewApi.postNewDevelopmentReview(
            playerId, PostDevelopmentReportRequest(
                playerId = playerId,
                reportTypeId = reportTypeId,
                name = name,
                reportDate = date,
                completedFields = fields,
                fixtureId = fixtureId
            )
        )

    /**
     * Fetched directly by player and review id, with no query helper.
     */
    override suspend fun getAttachments(playerId: Long, developmentReviewId: Long): List<Attachment> =
        developmentReviewApi.getAttachments(playerId, developmentReviewId)

    /**
     * The upload is two form parts. The first carries the file bytes under the file field, tagged
     * with fileName and a media type parsed from mimeType. The second is a plain name field
     * repeating fileName. toMediaType throws IllegalArgumentException for a malformed mimeType
     * before any request is made, and asRequestBody reads the file only when the body is written.
     */
    override suspend fun saveAttachment(
        playerId: Long,
        developmentReviewId: Long,
        fileName: String,
        file: File,
        mimeType: String
    ): SavedAttachment =
        developmentReviewApi.saveAttachment(
            playerId,
            developmentReviewId,
            MultipartBody.Part.createFormData(
                ATTACHMENT_MULTIPART_FILE_CONTENT,
                fileName,
                file.asRequestBody(mimeType.toMediaType())
            ),
            MultipartBody.Part.createFormData(ATTACHMENT_MULTIPART_FILE_NAME, fileName)
        )

    /**
     * Unwraps the playback token response and returns only its token string.
     */
    override suspend fun getKalturaToken(remoteId: String) = developmentReviewApi.getKalturaPlaybackToken(remoteId).token
}

/**
 * Form field name under which the file bytes are uploaded.
 */
private const val ATTACHMENT_MULTIPART_FILE_CONTENT = "file"

/**
 * Form field name carrying the file name as plain text.
 */
private const val ATTACHMENT_MULTIPART_FILE_NAME = "name"
