/*
 * Wraps the questionnaire endpoints of the API as suspending calls. They post a completed set of
 * answers for an athlete, fetch one questionnaire built from a template for an athlete, and list
 * the form templates. Each method hands the continuation and API instance it gets from
 * safeSuspendCoroutineWithAsyncApi to a new QuestionnaireRequest, whose
 * ContinuationRequestListener resumes the caller when the request finishes. For the two fetches,
 * the listener's deserializer runs the raw response through DataParser with the injected Gson into
 * a response wrapper and returns only its questionnaire or formTemplates field, while the post
 * resumes with Unit. Every call scopes the request to the first organization id of the user held
 * by UserManager.
 */
package com.talsatec.kiosk_android.legacy.forms.data

import com.google.gson.Gson
import com.talsatec.data.common.model.FormTemplate
import com.talsatec.data.common.model.FormTemplatesResponse
import com.talsatec.data.common.model.User
import com.talsatec.data.common.utils.DataParser
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.ContinuationRequestListener
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.questionnaires.QuestionnaireRequest
import com.talsatec.network.api.questionnaires.model.CompletedQuestionnaire
import com.talsatec.network.api.questionnaires.model.CompletedQuestionnaireRequest
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.safeSuspendCoroutineWithAsyncApi
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Questionnaire
import com.talsatec.views.common.report.model.QuestionnaireResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared, but it keeps no request state of its own. The user and
 * organization id are read inside each request lambda, so every call uses whichever user
 * UserManager holds at that moment. A fresh QuestionnaireRequest is built per call rather than
 * reused.
 */
@Singleton
class QuestionnaireStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, User>,
    private val userManager: UserManager,
    private val gson: Gson
) {

    /**
     * Posts completed questionnaire data to the server
     * @param athleteId The athlete who has completed the form
     * @param answers All provided answers
     */
    suspend fun postCompletedQuestionnaire(
        athleteId: Int,
        answers: ArrayList<Answer<*, *>>
    ) = apiProvider.safeSuspendCoroutineWithAsyncApi<Unit, TalsaTecAPI, User> { continuation, api ->
        QuestionnaireRequest(
            api = api,
            requestListener = ContinuationRequestListener.unit(continuation),
        ).postCompletedQuestionnaire(
            orgId = userManager.requireUser().getFirstOrgId(),
            questionnaireRequest = CompletedQuestionnaireRequest(
                completedQuestionnaire = CompletedQuestionnaire(
                    answers = answers,
                    athleteId = athleteId
                )
            )
        )
    }

    /**
     * Returns a questionnaire from API for specified athlete and template Id
     */
    suspend fun getQuestionnaire(templateID: Int, athleteId: Int): Questionnaire =
        apiProvider.safeSuspendCoroutineWithAsyncApi<Questionnaire, TalsaTecAPI, User> { continuation, api ->
            QuestionnaireRequest(
                api = api,
                requestListener = ContinuationRequestListener(
                    continuation,
                    deserializer = {
                        DataParser.parseData(
                            QuestionnaireResponse::class.java,
                            it,
                            gson
                        ).questionnaire
                    }
                ),
            ).getFormForTemplateID(
                orgId = userManager.requireUser().getFirstOrgId(),
                subjectId = athleteId,
                templateId = templateID
            )
        }

    /**
     * Retrieve a set of FormTemplates from the API
     */
    suspend fun getQuestionnaireTemplates(): List<FormTemplate> =
        apiProvider.safeSuspendCoroutineWithAsyncApi<List<FormTemplate>, TalsaTecAPI, User> { continuation, api ->
            QuestionnaireRequest(
                api = api,
                requestListener = ContinuationRequestListener(
                    continuation,
                    deserializer = {
                        DataParser.parseData(FormTemplatesResponse::class.java, it, gson).formTemplates
                    }
                ),
            ).getQuestionnaireTemplates(
                orgId = userManager.requireUser().getFirstOrgId()
            )
        }
}
