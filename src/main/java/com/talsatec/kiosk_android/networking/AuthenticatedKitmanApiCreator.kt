/*
 * Builds an authenticated TalsaTecAPI for ApiProvider, scoped to an organisation and one of its
 * squads. The User argument is not read. The organisation comes from the org-squad manager. The
 * base URL, user agent and auth token are read from their controllers each time createApi runs, so
 * the new API reflects the current server and session.
 */
package com.talsatec.kiosk_android.networking

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.User
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.TalsaTecAPIBuilder
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider

class AuthenticatedKitmanApiCreator(
    private val networkUrlController: NetworkUrlController,
    private val userSessionController: UserSessionController,
    private val orgSquadManager: IOrgSquadManager,
    private val networkHelper: INetworkHelper
) : ApiProvider.ApiCreator<TalsaTecAPI, User> {
    override fun createApi(value: User?): TalsaTecAPI? {
        // Returns null, building no API, when no organisation with squads is found.
        val org = orgSquadManager.getFirstOrgWithSquads() ?: return null
        // The squad passed along is the first squad of that same organisation.
        return TalsaTecAPIBuilder(
            networkUrlController.networkURL.apiURL,
            networkHelper.userAgent,
            userSessionController.getAuthToken(true)
        ).createApi(org.orgId, orgSquadManager.getFirstOrganisationSquadId(org.orgId))
    }
}
