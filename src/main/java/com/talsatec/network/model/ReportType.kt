/*
 * Report type definition read from JSON, holding its club, flags for fixture selection and editing
 * by all users, and its assigned fields.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * Marked internal, so only code in this module can use it.
 */
internal data class ReportType(
    @SerializedName("Name") val name: String,
    @SerializedName("Club") val club: Club,
    @SerializedName("IncludeFixtureSelector") val includeFixtureSelector: Boolean,
    @SerializedName("AllowAllUsersToEdit") val allowAllUsersToEdit: Boolean,
    @SerializedName("AssignedFields") val assignedFields: List<AssignedField>
)
