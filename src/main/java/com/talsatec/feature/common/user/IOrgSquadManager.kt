/*
 * Declares how callers read and change the user's selected squad, selected organisation and avatar
 * URL, and how they look up that user's organisations, squads and id. In the implementation shown,
 * the suspend members run on a dispatcher and the rest return directly.
 */
package com.talsatec.feature.common.user

import com.talsatec.data.common.model.Organisation
import com.talsatec.feature.common.user.model.Squad

interface IOrgSquadManager {

    suspend fun getActiveSquad(): Int

    suspend fun setActiveSquad(squadId: Int): Boolean

    suspend fun getActiveOrganisation(): Int

    suspend fun setAvatarURL(url: String)

    fun getAvatarUrl(): String?

    fun getOrganisations(): List<Organisation>

    fun getSquads(): List<Squad>

    fun getSquadById(id: Int): Squad?

    fun getCurrentlySelectedSquadId(): Int

    fun hasMultipleSquads(): Boolean

    fun getCurrentlySelectedSquad(): Squad?

    fun getCurrentlySelectedOrgId(): Int

    fun getFirstOrgWithSquads(): Organisation?

    fun getFirstOrganisationSquadId(orgId: Int): Int

    fun getOrganisationById(id: Int): Organisation?

    fun clearSquadAndOrgSharedPrefs()

    fun getUserId(): Int

}
