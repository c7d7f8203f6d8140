package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.concussion.MedicalExaminer

/**
 * Implemented by MedicalExaminerStore; the call suspends while the request runs.
 */
interface IMedicalExaminerStore {
    /**
     * The staff of the user's first organisation who may fill medical forms.
     */
    suspend fun getMedicalExaminers(): List<MedicalExaminer>
}
