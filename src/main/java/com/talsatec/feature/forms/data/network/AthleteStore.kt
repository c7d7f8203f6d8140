/*
 * Fetches all athletes of the user's first organisation through the forms API and runs the call on
 * the injected dispatcher. The organisation id is awaited from the user provider inside the API
 * block, so it is read anew on each call rather than once at construction.
 */
package com.talsatec.feature.forms.data.network

import com.talsatec.data.common.model.User
import com.talsatec.feature.forms.data.network.model.GetAthleteResponse
import com.talsatec.feature.forms.util.awaitFirstOrgId
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AthleteStore @Inject constructor(
    private val formsApiProvider: ApiProvider<KitmanFormsApi, User>,
    private val userProvider: ApiProvider.NullableBoxSubjectProvider<User>,
    private val dispatcher: CoroutineDispatcher,
) : IAthleteStore {
    override suspend fun getAllAthletes(): GetAthleteResponse =
        formsApiProvider.coroutineWithAsyncApi(dispatcher) {
            getAllAthletesInOrg(userProvider.awaitFirstOrgId())
        }
}
