/*
 * Declares the data source the concussion flow uses. It offers one suspend getter per form
 * section, keyed by assessment type id, plus baseline results per athlete, form posting and a
 * deprecated signature upload. The getters return nullable values, so implementations may report a
 * missing form as null.
 */
package com.talsatec.kiosk_android.concussion.data.network

import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest

interface IConcussionFormStore {
    /**
     * Moved to UploadSignatureUseCase
     */
    @Deprecated("Use UploadSignatureUseCase instead")
    suspend fun postSignature(signature: Signature, encodedBitmap: String): PostAttachmentResponse

    /**
     * Returns nothing, so a failed post can only surface as an exception thrown from the suspend
     * call.
     */
    suspend fun postForm(
        postFormRequest: PostFormRequest
    )

    /**
     * There are fifteen section getters, one for each FormSection entry except RESULT; callers
     * must handle a null result from any of them.
     */
    suspend fun getSymptomEvaluationForm(assessmentTypeId: Int): FormElement?
    suspend fun getOrientationForm(assessmentTypeId: Int): FormElement?
    suspend fun getImmediateMemoryOneForm(assessmentTypeId: Int): FormElement?
    suspend fun getImmediateMemoryTwoForm(assessmentTypeId: Int): FormElement?
    suspend fun getImmediateMemoryThreeForm(assessmentTypeId: Int): FormElement?
    suspend fun getDigitsBackwardsForm(assessmentTypeId: Int): FormElement?
    suspend fun getMonthsInReverseForm(assessmentTypeId: Int): FormElement?
    suspend fun getNeurologicalScreeningForm(assessmentTypeId: Int): FormElement?
    suspend fun getTandemGaitForm(assessmentTypeId: Int): FormElement?
    suspend fun getBalanceTestSetupForm(assessmentTypeId: Int): FormElement?
    suspend fun getDoubleLegStanceForm(assessmentTypeId: Int): FormElement?
    suspend fun getSingleLegStanceForm(assessmentTypeId: Int): FormElement?
    suspend fun getTandemStanceForm(assessmentTypeId: Int): FormElement?
    suspend fun getImmediateMemoryFourForm(assessmentTypeId: Int): FormElement?
    suspend fun getSignOffForm(assessmentTypeId: Int): FormElement?

    /**
     * Gets the baseline results for the given athlete.
     */
    suspend fun getBaselineResults(athleteId: Int): BaselineResults?
}
