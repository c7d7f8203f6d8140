/*
 * Keeps the selected squad id and avatar URL in SharedPreferences and derives organisations and
 * squads from the user held by IUserManagerHandler. Each put of the squad id is followed by an
 * emission on selectedSquadChangeSubject, including the default picked on a first read. When no id
 * is stored, reads fall back to the first entry of getSquads(). The suspend methods do their work
 * on the injected dispatcher.
 */
package com.talsatec.feature.common.user

import android.content.SharedPreferences
import com.talsatec.data.common.model.Organisation
import com.talsatec.data.common.model.User
import com.talsatec.feature.common.user.model.Squad
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrgSquadManager @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val userManagerHandler: IUserManagerHandler
) : IOrgSquadManager {

    companion object {
        /**
         * Sentinel for any missing squad, organisation or user id; getActiveSquad can also store
         * it as the selected squad.
         */
        const val INVALID_ID = -1
        const val SQUAD_AND_ORG_SHARED_PREF_FILE = "SQUAD_AND_ORG_SHARED_PREF_FILE"
        const val SHARED_PREF_KEY_CURRENT_SQUAD_ID = "SHARED_PREF_KEY_CURRENT_SQUAD_ID"

        private const val SHARED_PREF_KEY_CURRENT_ORG_ID = "SHARED_PREF_KEY_CURRENT_ORG_ID"
        private const val SHARED_PREF_KEY_AVATAR_URL = "SHARED_PREF_KEY_AVATAR_URL"
    }

    /**
     * As a PublishSubject, it gives subscribers only the ids emitted after they subscribe and
     * never replays the current selection.
     */
    val selectedSquadChangeSubject: Subject<Int> = PublishSubject.create<Int>()

    override suspend fun getActiveSquad(): Int {
        return withContext(dispatcher) {
            // if its not in the preferences, try take the first one of the list
            if (!sharedPreferences.contains(SHARED_PREF_KEY_CURRENT_SQUAD_ID)) {
                val squad = getSquads().firstOrNull()
                setCurrentlySelectedSquadId(squad?.id ?: INVALID_ID)
            }
            return@withContext sharedPreferences.getInt(SHARED_PREF_KEY_CURRENT_SQUAD_ID, INVALID_ID)
        }
    }

    override suspend fun setActiveSquad(squadId: Int): Boolean {
        return withContext(dispatcher) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the getInt below already sees squadId.
            sharedPreferences.edit().run {
                putInt(SHARED_PREF_KEY_CURRENT_SQUAD_ID, squadId)
                apply()
            }
            // trigger subject
            selectedSquadChangeSubject.onNext(squadId)
            // if its not in the preferences, try take the first one of the list
            if (!sharedPreferences.contains(SHARED_PREF_KEY_CURRENT_SQUAD_ID)) {
                val squad = getSquads().firstOrNull()
                setCurrentlySelectedSquadId(squad?.id ?: INVALID_ID)
            }
            return@withContext sharedPreferences.getInt(SHARED_PREF_KEY_CURRENT_SQUAD_ID, INVALID_ID) == squadId
        }
    }

    override suspend fun getActiveOrganisation(): Int {
        return withContext(dispatcher) {
            // Derived from the selected squad rather than from a stored org id, so it is
            // INVALID_ID when the selected id matches no squad.
            val squadId = getCurrentlySelectedSquad()?.organisationId ?: INVALID_ID
            squadId
        }
    }

    override suspend fun setAvatarURL(url: String) {
        withContext(dispatcher) {
            // With no current user, nothing is changed or stored.
            getUser()?.let { user ->
                userManagerHandler.setUser(user.copy(avatarUrl = url))
                // save shared prefs
                sharedPreferences.edit().run {
                    putString(SHARED_PREF_KEY_AVATAR_URL, url)
                    apply()
                }
            }
        }
    }

    override fun getAvatarUrl(): String? {
        // Read from preferences only, so it returns the last URL set here even if the user object
        // has since been replaced.
        return sharedPreferences.getString(SHARED_PREF_KEY_AVATAR_URL, null)
    }

    override fun getOrganisations(): List<Organisation> {
        val user = getUser()
        return user?.organisations ?: emptyList()
    }

    override fun getSquads(): List<Squad> {
        // Pairs each flattened squad with the organisation whose orgId equals its organisationId.
        // For example, squad 7 with organisationId 3 becomes Squad(7, its name, 3, name of org 3).
        // Squads with no matching organisation, and organisations with null squads, add nothing.
        return getOrganisations().mapNotNull { it.squads }.flatten().mapNotNull { squadDTO ->
            getOrganisations().firstOrNull { it.orgId == squadDTO.organisationId }?.let { organisationDTO ->
                Squad(
                    id = squadDTO.id,
                    name = squadDTO.name,
                    organisationId = organisationDTO.orgId,
                    organisationName = organisationDTO.name
                )
            }
        }
    }

    override fun getSquadById(id: Int): Squad? = getSquads()
            .firstOrNull { it.id == id }

    fun setCurrentlySelectedSquadId(squadId: Int) {
        sharedPreferences.edit().run {
            putInt(SHARED_PREF_KEY_CURRENT_SQUAD_ID, squadId)
            apply()
        }
        // trigger subject
        selectedSquadChangeSubject.onNext(squadId)
    }

    override fun getCurrentlySelectedSquadId(): Int {
        // if its not in the preferences, try take the first one of the list
        if (!sharedPreferences.contains(SHARED_PREF_KEY_CURRENT_SQUAD_ID)) {
            getSquads().firstOrNull()?.let {
                setCurrentlySelectedSquadId(it.id)
            }
        }
        return sharedPreferences.getInt(SHARED_PREF_KEY_CURRENT_SQUAD_ID, INVALID_ID)
    }

    override fun hasMultipleSquads(): Boolean = getSquads().size > 1

    override fun getCurrentlySelectedSquad(): Squad? {
        val currentlySelectedSquadId = getCurrentlySelectedSquadId()
        return getSquadById(currentlySelectedSquadId)
    }

    override fun getCurrentlySelectedOrgId(): Int = getCurrentlySelectedSquad()?.organisationId ?: INVALID_ID

    override fun getFirstOrgWithSquads(): Organisation? {
        val organisations = getOrganisations()
        return organisations
            .firstOrNull { !it.squads.isNullOrEmpty() }
    }

    /**
     * Returns the first squad in the organisation's own list, or INVALID_ID when the organisation
     * is unknown or has no squads.
     */
    override fun getFirstOrganisationSquadId(orgId: Int): Int =
        getOrganisationById(orgId)
            ?.squads
            ?.firstOrNull()
            ?.id ?: INVALID_ID

    override fun getOrganisationById(id: Int): Organisation? =
        getUser()
            ?.organisations
            ?.firstOrNull { it.orgId == id }

    override fun clearSquadAndOrgSharedPrefs() {
        sharedPreferences.edit().run {
            // Only the selection keys are removed, so the avatar URL stays and the next squad read
            // picks a default again.
            remove(SHARED_PREF_KEY_CURRENT_SQUAD_ID)
            remove(SHARED_PREF_KEY_CURRENT_ORG_ID)
            apply()
        }
    }


    fun getUser(): User? = userManagerHandler.getUser()

    override fun getUserId(): Int = getUser()?.id ?: INVALID_ID

}
