/*
 * Loads the form templates for concussion assessments, sends signatures and completed forms, and
 * fetches an athlete's baseline results. Every request is scoped to the current user's first
 * organisation id. A template is fetched and parsed once for each assessment type id and kept in
 * an in-memory map. The section getters then read from that map and pick one element by its
 * element id. The network calls run inside the provider's coroutine wrapper, and only the template
 * fetch is given the injected dispatcher.
 */
package com.talsatec.kiosk_android.concussion.data.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talsatec.data.common.model.User
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.Form
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.utils.DataParser
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.forms.FormsRequest
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.forms.model.PostAttachmentResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Because the store is a singleton, the template cache is shared by every caller for as long as
 * the component that owns it lives.
 */
@Singleton
class ConcussionFormStore @Inject constructor(

        private val dispatcher: CoroutineDispatcher,
        private val apiProvider: ApiProvider<TalsaTecAPI, User>,
        private val userManager: UserManager,
        private val gson: Gson

) : IConcussionFormStore {

    // Form elements cached per assessment type id
    private val forms = mutableMapOf<Int, List<FormElement>>()

    /**
     * Returns the attachment response parsed with Gson. If the API returns no body, it throws
     * IOException instead of returning a partial result.
     */
    override suspend fun postSignature(signature: Signature, encodedBitmap: String): PostAttachmentResponse {

        return apiProvider.coroutineWithAsyncApi {

            FormsRequest(it, null).postSignature(
                    userManager.requireUser().getFirstOrgId(), signature, encodedBitmap
            )?.let { response ->
                gson.fromJson(response, PostAttachmentResponse::class.java)
            } ?: throw IOException()
        }
    }

    /**
     * Fails with IOException when the post yields no response. Callers only learn whether the
     * request succeeded.
     */
    override suspend fun postForm(postFormRequest: PostFormRequest) {

        apiProvider.coroutineWithAsyncApi {

            FormsRequest(it, null)
                    .postForm(userManager.requireUser().getFirstOrgId(), postFormRequest)
                    ?: throw IOException()
            // This makes the lambda return Unit whatever postForm returns, so the result is
            // dropped after the null check.
            Unit
        }
    }

    /**
     * Each section getter does the same thing. It loads the cached or fetched template for the
     * assessment type and returns the first element whose id matches the section's id, or null if
     * none matches.
     */
    override suspend fun getSymptomEvaluationForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.SYMPTOM_EVALUATION.id)
    }

    override suspend fun getOrientationForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.ORIENTATION.id)
    }

    override suspend fun getImmediateMemoryOneForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.IMMEDIATE_MEMORY_ONE.id)
    }

    override suspend fun getImmediateMemoryTwoForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.IMMEDIATE_MEMORY_TWO.id)
    }

    override suspend fun getImmediateMemoryThreeForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.IMMEDIATE_MEMORY_THREE.id)
    }

    override suspend fun getDigitsBackwardsForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.DIGITS_BACKWARDS.id)
    }

    override suspend fun getMonthsInReverseForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.MONTHS_IN_REVERSE.id)
    }

    override suspend fun getNeurologicalScreeningForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.NEUROLOGICAL_SCREENING.id)
    }

    override suspend fun getTandemGaitForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.TANDEM_GAIT.id)
    }

    override suspend fun getBalanceTestSetupForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.BALANCE_TEST_SETUP.id)
    }

    override suspend fun getDoubleLegStanceForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.DOUBLE_LEG_STANCE.id)
    }

    override suspend fun getSingleLegStanceForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.SINGLE_LEG_STANCE.id)
    }

    override suspend fun getTandemStanceForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.TANDEM_STANCE.id)
    }

    override suspend fun getImmediateMemoryFourForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.DELAYED_RECALL.id)
    }

    /**
     * A cache miss costs one request for that assessment type id. Later calls for the same id
     * return the stored list and never go back to the network.
     */
    private suspend fun getForms(assessmentTypeId: Int): List<FormElement> {

        // The elvis with return means a cached list is returned as it is. Only a missing key
        // starts the API call.
        return forms[assessmentTypeId] ?: return apiProvider.coroutineWithAsyncApi(dispatcher) {
            // A null response becomes an empty list, and that empty list is cached too. From then
            // on, every section getter for this id returns null without sending a new request.
            FormsRequest(it, null).getFormById(userManager.requireUser().getFirstOrgId(), assessmentTypeId)

                    ?.let { response -> parseResponse(response) }

                    .orEmpty()
                    .also { forms[assessmentTypeId] = it }
        }
    }

    /**
     * The match ignores case, so an element id of "orientation" matches a section id of
     * "ORIENTATION". If several elements share an id, the first one in list order wins.
     */
    private fun List<FormElement>.handleFormList(formType: String?): FormElement? {

        return firstOrNull {

            it.config.elementID.equals(formType, true)
        }
    }

    private fun parseResponse(response: String): List<FormElement> {

        // Only the elements of the template's last version are used. If that version has no
        // element list, the result is an empty list.
        return DataParser.parseData(Form::class.java, response).formTemplate.lastTemplateVersion.formElements.orEmpty()
    }

    /**
     * Returns null in two cases: when the API gives no response, and when the body is not valid
     * JSON.
     */
    override suspend fun getBaselineResults(athleteId: Int): BaselineResults? {

        return apiProvider
                .coroutineWithAsyncApi {
                    FormsRequest(it, null)
                            .getBaselineResults(userManager.requireUser().getFirstOrgId(), athleteId)
                            ?.let { response ->

                                try {

                                    // return@let leaves only the let lambda, so the parsed results
                                    // become the value of the whole call.
                                    return@let DataParser.parseData(BaselineResults::class.java, response)
                                } catch (e: JsonSyntaxException) {

                                    // Malformed JSON is logged through the stack trace and not
                                    // rethrown. Execution then falls through to the null below.
                                    e.printStackTrace()
                                }

                                null
                            }
                }
    }

    /**
     * The sign-off section comes from the same cached template, so it needs no extra request once
     * any other section for this id has been loaded.
     */
    override suspend fun getSignOffForm(assessmentTypeId: Int): FormElement? {

        return getForms(assessmentTypeId)
                .handleFormList(FormSection.SIGN_OFF.id)
    }
}
