/*
 * Builds an authenticated KitmanFormsApi for ApiProvider, following the same steps as the
 * TalsaTecAPI creator. It scopes the API to the first organisation that has squads and to that
 * organisation's first squad. The User argument is not read. The URL, user agent and token are
 * fetched fresh on each createApi call.
 */
package com.talsatec.kiosk_android.networking

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.User
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.forms.data.network.KitmanFormsApi
import com.talsatec.feature.forms.data.network.KitmanFormsApiBuilder
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider

import javax.inject.Inject

class AuthenticatedKitmanFormsApiCreator @Inject constructor(
    private val networkUrlController: NetworkUrlController,
    private val userSessionController: UserSessionController,
    private val orgSquadManager: IOrgSquadManager,
    private val networkHelper: INetworkHelper
) : ApiProvider.ApiCreator<KitmanFormsApi, User> {
    override fun createApi(value: User?): KitmanFormsApi? {
        // With no organisation that has squads, the result is null and no builder is made.
        val org = orgSquadManager.getFirstOrgWithSquads() ?: return null
        // getAuthToken is called with true, matching NetworkHelper's token call.
        return KitmanFormsApiBuilder(
            networkUrlController.networkURL.apiURL,
            networkHelper.userAgent,
            userSessionController.getAuthToken(true)
        ).createApi(org.orgId, orgSquadManager.getFirstOrganisationSquadId(org.orgId))
    }
}
