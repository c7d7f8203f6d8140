/*
 * Fetches assessment types from the forms API for the current user's organisation and turns a
 * callback-based request into a suspend call. The request runs inside
 * safeSuspendCoroutineWithAsyncApi, which supplies a continuation and an API instance. A
 * ContinuationRequestListener wraps that continuation and parses the JSON response into a list.
 */
package com.talsatec.kiosk_android.medicalforms.data

import com.google.gson.Gson
import com.talsatec.data.common.model.AssessmentType
import com.talsatec.data.common.model.User
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.ContinuationRequestListener
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.forms.FormsRequest
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.safeSuspendCoroutineWithAsyncApi
import javax.inject.Inject

class AssessmentTypesStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, User>,
    private val userManager: UserManager,
    private val gson: Gson
) : IAssessmentTypesStore {
    override suspend fun getAssessmentTypes(category: String?, group: String?): List<AssessmentType> =
        apiProvider.safeSuspendCoroutineWithAsyncApi { continuation, api ->
            FormsRequest(api, ContinuationRequestListener(continuation) {
                // Gson parses the response body as an AssessmentType array, and toList keeps the
                // response order.
                gson.fromJson(
                    it,
                    Array<AssessmentType>::class.java
                ).toList()
            }).getAssessmentTypes(organisationId = userManager.requireUser().getFirstOrgId(), category, group = group)
        }
}
