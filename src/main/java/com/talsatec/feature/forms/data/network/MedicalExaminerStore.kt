/*
 * Loads the medical examiners of the user's first organisation through the forms API, in the
 * injected coroutine context. The organisation id is awaited from the user provider inside the API
 * block, so it is read for each request rather than fixed when the store is built.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.User
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.feature.forms.util.awaitFirstOrgId
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class MedicalExaminerStore @Inject constructor(
    private val formsApiProvider: ApiProvider<KitmanFormsApi, User>,
    private val userProvider: ApiProvider.NullableBoxSubjectProvider<User>,
    private val coroutineContext: CoroutineContext,
) : IMedicalExaminerStore {
    override suspend fun getMedicalExaminers(): List<MedicalExaminer> =
        formsApiProvider.coroutineWithAsyncApi(coroutineContext) {
            getMedicalExaminers(userProvider.awaitFirstOrgId())
        }
}
