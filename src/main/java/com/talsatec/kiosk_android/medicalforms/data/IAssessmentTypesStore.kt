/*
 * Contract for fetching assessment types, with category and group both optional and null by
 * default.
 */
package com.talsatec.kiosk_android.medicalforms.data

import com.talsatec.data.common.model.AssessmentType

interface IAssessmentTypesStore {
    suspend fun getAssessmentTypes(category: String? = null, group: String? = null): List<AssessmentType>
}
