/*
 * Parcelable pair of a required category and an optional group, null by default.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssessmentTypeFetchMetadata(
    val category: String,
    val group: String? = null
) : Parcelable
