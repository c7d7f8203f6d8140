/*
 * Gson model of a report field's display order and visibility, with deleted and player or staff
 * input flags.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * JSON key DevelopmentReportField fills developmentReviewField, so renaming the property keeps the
 * mapping.
 */
data class AssignedField(
    @SerializedName("DisplayOrder")
    val displayOrder: Int,
    @SerializedName("VisibleToPlayer")
    val visibleToPlayer: Boolean,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean,
    @SerializedName("AllowPlayerInput")
    val allowPlayerInput: Boolean,
    @SerializedName("AllowStaffInput")
    val allowStaffInput: Boolean,
    @SerializedName("DevelopmentReportField")
    val developmentReviewField: DevelopmentReviewField
)
