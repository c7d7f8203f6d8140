/*
 * Defines the development review operations: paged review listing, review types, create templates,
 * single reviews, fixtures, videos, attachments, saving and creating reports, and playback tokens.
 * The implementation maps each method to one remote call, so each one suspends and fails with
 * whatever that call throws.
 */
package com.talsatec.network.store.developmentreview

import com.talsatec.network.model.Attachment
import com.talsatec.network.model.CompletedField
import com.talsatec.network.model.CreateTemplate
import com.talsatec.network.model.DevelopmentReview
import com.talsatec.network.model.DevelopmentReviewStatus
import com.talsatec.network.model.DevelopmentReviewSummary
import com.talsatec.network.model.DevelopmentReviewType
import com.talsatec.network.model.Fixture
import com.talsatec.network.model.SavedAttachment
import com.talsatec.network.model.Video
import java.io.File

interface IDevelopmentReviewStore {

    suspend fun getDevelopmentReviews(
        playerId: Long,
        status: DevelopmentReviewStatus,
        reportTypes: List<String>,
        clubIds: List<String>,
        itemOffset: Long,
        pageSize: Int
    ): List<DevelopmentReviewSummary>

    suspend fun getDevelopmentReviewTypes(): List<DevelopmentReviewType>

    /**
     * When the API returns no template for typeId, DevelopmentReviewStore throws an HttpException
     * carrying status 404 rather than returning null.
     */
    suspend fun getDevelopmentReviewCreateTemplate(typeId: Long): CreateTemplate

    suspend fun getDevelopmentReview(playerId: Long, developmentReviewId: Long): DevelopmentReview

    suspend fun getFixtures(date: String, teamId: Long): List<Fixture>

    suspend fun getVideos(playerId: Long, developmentReviewId: Long): List<Video>

    /**
     * Updates the existing review identified by id and returns nothing. status is a plain string
     * here, unlike the enum used for listing.
     */
    suspend fun saveDevelopmentReview(
        playerId: Long,
        id: Long,
        name: String,
        date: String,
        fields: List<CompletedField>,
        status: String,
        fixtureId: Long?
    )

    suspend fun getAttachments(playerId: Long, developmentReviewId: Long): List<Attachment>

    /**
     * Creates a review of the given report type and returns the review from the API response.
     */
    suspend fun postNewDevelopmentReview(
        playerId: Long,
        reportTypeId: Long,
        name: String,
        date: String,
        fields: List<CompletedField>,
        fixtureId: Long?
    ): DevelopmentReview

    suspend fun saveAttachment(
        playerId: Long,
        developmentReviewId: Long,
        fileName: String,
        file: File,
        mimeType: String
    ): SavedAttachment

    /**
     * Returns the playback token string for remoteId.
     */
    suspend fun getKalturaToken(remoteId: String): String
}
