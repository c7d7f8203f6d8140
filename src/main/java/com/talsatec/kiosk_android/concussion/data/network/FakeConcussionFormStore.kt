/*
 * Implements IConcussionFormStore by serving every form section and the baseline results from
 * bundled JSON asset files, with no network calls. Each section getter ignores its
 * assessmentTypeId and passes one fixed asset name to getAssessmentElementComponent. That method
 * reads the file with readAssetFile and parses it with a lazily built Gson on the IO dispatcher.
 * getBaselineResults follows the same path for BaselineResults and ignores athleteId. Posting a
 * form does nothing, so no state is kept between calls.
 */
package com.talsatec.kiosk_android.concussion.data.network

import android.app.Application

import com.google.gson.GsonBuilder
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.utils.readAssetFile
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asset names, one per section getter plus one for the baseline results; renaming an asset file
 * requires changing the matching constant here.
 */
private const val JSON_BALANCE_TEST_SETUP_FORM = "assessment_form_balance_test_setup.json"
private const val JSON_BASELINE_RESULTS = "assessment_baseline_results.json"
private const val JSON_DIGITS_BACKWARDS_FORM = "assessment_form_digits_backwards.json"
private const val JSON_DOUBLE_LEG_STANCE_FORM = "assessment_form_double_leg_stance.json"
private const val JSON_IMMEDIATE_MEMORY_1_FORM = "assessment_form_immediate_memory_1.json"
private const val JSON_IMMEDIATE_MEMORY_2_FORM = "assessment_form_immediate_memory_2.json"
private const val JSON_IMMEDIATE_MEMORY_3_FORM = "assessment_form_immediate_memory_3.json"
private const val JSON_IMMEDIATE_MEMORY_4_FORM = "assessment_form_immediate_memory_4.json"
private const val JSON_MONTHS_IN_REVERSE_FORM = "assessment_form_months_in_reverse.json"
private const val JSON_NEUROLOGICAL_SCREENING_FORM = "assessment_form_neurological_screening.json"
private const val JSON_ORIENTATION_FORM = "assessment_form_orientation.json"
private const val JSON_SIGN_OFF_FORM = "assessment_form_sign_off.json"
private const val JSON_SINGLE_LEG_STANCE_FORM = "assessment_form_single_leg_stance.json"
private const val JSON_SYMPTOM_EVALUATION_FORM = "assessment_form_symptom_evaluation.json"
private const val JSON_TANDEM_GAIT_FORM = "assessment_form_tandem_gait.json"
private const val JSON_TANDEM_STANCE_FORM = "assessment_form_tandem_stance.json"

/**
 * Constructor-injected with the Application, which is used only to reach the asset files.
 */
class FakeConcussionFormStore @Inject constructor(
    val application: Application
) : IConcussionFormStore {

    /**
     * Built on the first parse and reused for every later one; default settings map JSON keys
     * straight to field names.
     */
    private val gson by lazy { GsonBuilder().create() }

    override suspend fun postSignature(
        signature: Signature,
        encodedBitmap: String
    ): PostAttachmentResponse {
        TODO("Not yet implemented")
    }

    /**
     * Finishes at once, so form submission completes without writing anything.
     */
    override suspend fun postForm(postFormRequest: PostFormRequest) {
        // no-op
    }

    /**
     * The assessmentTypeId is unused here and in every getter below, so each section always loads
     * the same asset whatever type is asked for. The non-null FormElement return narrows the
     * interface's nullable type.
     */
    override suspend fun getSymptomEvaluationForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_SYMPTOM_EVALUATION_FORM)
    }

    override suspend fun getOrientationForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_ORIENTATION_FORM)
    }

    override suspend fun getImmediateMemoryOneForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_IMMEDIATE_MEMORY_1_FORM)
    }

    override suspend fun getImmediateMemoryTwoForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_IMMEDIATE_MEMORY_2_FORM)
    }

    override suspend fun getImmediateMemoryThreeForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_IMMEDIATE_MEMORY_3_FORM)
    }

    override suspend fun getDigitsBackwardsForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_DIGITS_BACKWARDS_FORM)
    }

    override suspend fun getMonthsInReverseForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_MONTHS_IN_REVERSE_FORM)
    }

    override suspend fun getNeurologicalScreeningForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_NEUROLOGICAL_SCREENING_FORM)
    }

    override suspend fun getTandemGaitForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_TANDEM_GAIT_FORM)
    }

    override suspend fun getBalanceTestSetupForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_BALANCE_TEST_SETUP_FORM)
    }

    override suspend fun getDoubleLegStanceForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_DOUBLE_LEG_STANCE_FORM)
    }

    override suspend fun getSingleLegStanceForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_SINGLE_LEG_STANCE_FORM)
    }

    override suspend fun getTandemStanceForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_TANDEM_STANCE_FORM)
    }

    /**
     * Loads the immediate_memory_4 asset; FormSection uses that same name as DELAYED_RECALL's id.
     */
    override suspend fun getImmediateMemoryFourForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_IMMEDIATE_MEMORY_4_FORM)
    }

    override suspend fun getSignOffForm(assessmentTypeId: Int): FormElement {
        return getAssessmentElementComponent(JSON_SIGN_OFF_FORM)
    }

    /**
     * Every athlete gets the same baseline, because the id never reaches the file lookup.
     */
    override suspend fun getBaselineResults(athleteId: Int): BaselineResults {
        // Reading the asset and parsing it both block, so they run on the IO dispatcher while the
        // calling coroutine suspends until the result is ready.
        return withContext(Dispatchers.IO) {
            gson.fromJson(
                application.readAssetFile(JSON_BASELINE_RESULTS),
                BaselineResults::class.java
            )
        }
    }

    /**
     * Shared by all section getters: the file name alone picks the section. The whole file is
     * parsed as one FormElement, so its root must be a single JSON object. Malformed JSON makes
     * Gson throw to the caller.
     */
    private suspend fun getAssessmentElementComponent(jsonFileName: String): FormElement {
        return withContext(Dispatchers.IO) {
            gson.fromJson(
                application.readAssetFile(jsonFileName),
                FormElement::class.java
            )
        }
    }

}
