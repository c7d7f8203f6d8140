/*
 * Implements the user store by handing each call straight to the injected TsoUserApi, adding no
 * caching or error handling of its own.
 */
package com.talsatec.network.store.user

import com.talsatec.network.api.TsoUserApi
import com.talsatec.network.model.TsoIdentity
import com.talsatec.network.model.TsoPlayerImage
import com.talsatec.network.model.TsoTeam
import javax.inject.Inject

class TsoUserStore @Inject constructor(
    private val tsoUserApi: TsoUserApi,
) : ITsoUserStore {

    override suspend fun getIdentity(): TsoIdentity  = tsoUserApi.getIdentity()

    override suspend fun getTeams(): List<TsoTeam> = tsoUserApi.getTeams()

    /**
     * Ids go to the API as one comma-joined string, so [3, 7] is sent as "3,7".
     */
    override suspend fun getPlayerImages(ids: List<Long>): List<TsoPlayerImage> = tsoUserApi.getPlayerImages(ids.joinToString(","))
}
