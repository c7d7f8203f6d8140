/*
 * Starts questionnaire calls on the API asynchronously and routes each outcome through the
 * BaseRequest handlers to the listener, tagged by which call it was. A response goes to
 * handleRequestResponse and a transport failure goes to handleRequestError, so the listener tells
 * results apart only by the tag string.
 */
package com.talsatec.network.api.questionnaires

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.base.BaseRequest
import com.talsatec.network.api.base.BaseRequestListener
import com.talsatec.network.api.questionnaires.model.CompletedQuestionnaireRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Questionnaire calls; each result goes to the listener under its own tag.
 */
class QuestionnaireRequest(
    private val api: TalsaTecAPI,
    requestListener: BaseRequestListener?
) : BaseRequest(api, requestListener) {

    /**
     * The templates list comes back as raw body text under TAG_GET_QUESTIONNAIRE_TEMPLATES.
     */
    fun getQuestionnaireTemplates(orgId: Int) =
        api.getQuestionnaireTemplates(orgId).enqueue(callback(TAG_GET_QUESTIONNAIRE_TEMPLATES))

    /**
     * The questionnaire of one template, filled in for the athlete [subjectId].
     */
    fun getFormForTemplateID(orgId: Int, subjectId: Int, templateId: Int) =
        api.getFormForTemplateID(orgId, templateId, subjectId).enqueue(callback(TAG_GET_FORM_FOR_TEMPLATE_ID))

    /**
     * Posts the finished answers; a 401 reaches onRequestUnauthorized without the tag.
     */
    fun postCompletedQuestionnaire(orgId: Int, questionnaireRequest: CompletedQuestionnaireRequest) =
        api.postCompletedQuestionnaire(orgId, questionnaireRequest).enqueue(callback(TAG_POST_COMPLETED_QUESTIONNAIRE))

    /**
     * Builds a fresh callback for each call, bound to that call's tag, so several calls may be in
     * flight at once.
     */
    private fun callback(tag: String) = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            handleRequestResponse(response, tag)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleRequestError(t, tag)
        }
    }

    private companion object {
        const val TAG_GET_QUESTIONNAIRE_TEMPLATES = "TAG_GET_QUESTIONNAIRE_TEMPLATES"
        const val TAG_GET_FORM_FOR_TEMPLATE_ID = "TAG_GET_FORM_FOR_TEMPLATE_ID"
        const val TAG_POST_COMPLETED_QUESTIONNAIRE = "TAG_POST_COMPLETED_QUESTIONNAIRE"
    }
}
