/*
 * Holds the athlete and squad lists behind an athlete picker and publishes them to observers
 * through LiveData. updateAllAthletes loads a store response into athleteList and squadList,
 * builds squad menu entries with counts and posts a sorted copy. filterAthletesBySquad then
 * narrows athleteList to one squad or to all squads and records currentSquad, which
 * filterAthleteList reads to decide how far a name search reaches. These paths clear and refill
 * the shared athleteList in place, and sortAthletes reorders it in place. Selection is looked up
 * by id in whatever athleteList holds at the time of the call.
 */
package com.talsatec.kiosk_android.base.athlete.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.Squad
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class AthleteBaseViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "AthleteViewModel"
        /**
         * Used both as the first menu label and as the value filterAthletesBySquad checks to mean
         * no single squad.
         */
        const val ALL_SQUADS = "All Squads"
    }

    /**
     * Each pair is a menu label and an athlete count, for example ("All Squads", 12), followed by
     * one entry per squad.
     */
    private val squadMenuItemListLD = MutableLiveData<SnapshotStateList<Pair<String, Int>?>>()
    private val currentSquadLD = MutableLiveData<Squad?>()
    /**
     * Null stands for the all-squads view, and filterAthleteList branches on it.
     */
    internal var currentSquad: Squad? = null
    internal val athleteListLD = MutableLiveData<SnapshotStateList<Athlete>?>()
    internal val sortAthletesByNameLD = MutableLiveData<Boolean?>()
    internal val titleLD = MutableLiveData<String>()
    internal val athleteList = mutableStateListOf<Athlete>()
    internal val squadList = mutableStateListOf<Squad>()
    internal val athleteSquadList = mutableStateListOf<Squad>()
    internal var selectedAthleteId: Int? = null
    private val selectedAthleteLD = MutableLiveData<Athlete?>()
    /**
     * Only filterAthleteList takes this lock, so overlapping searches run one after another.
     */
    private val athleteListMutex = Mutex()

    fun squadMenuItemListLD(): LiveData<SnapshotStateList<Pair<String, Int>?>> {
        return squadMenuItemListLD
    }

    fun currentSquadLD(): LiveData<Squad?> {
        return currentSquadLD
    }

    fun athleteListLD(): LiveData<SnapshotStateList<Athlete>?> {
        return athleteListLD
    }

    fun sortAthletesByNameLD(): LiveData<Boolean?> {
        return sortAthletesByNameLD
    }

    fun titleLD(): LiveData<String> {
        return titleLD
    }

    fun selectedAthleteLD(): LiveData<Athlete?> {
        return selectedAthleteLD
    }

    /**
     * If squadName matches no squad, athleteList and currentSquad stay as they were, but the title
     * is posted with the given name.
     */
    fun filterAthletesBySquad(squadName: String): Job = viewModelScope.launch(Dispatchers.IO) {
        if (squadName == ALL_SQUADS) {
            athleteList.clear()

            // distinctBy keeps the first occurrence, so an athlete in two squads appears once,
            // taken from the earlier squad.
            val uniqueAthletes = squadList
                .flatMap { it.athletes }
                .distinctBy { it.id } // Ensure no duplicate athletes

            athleteList.addAll(uniqueAthletes)
            // sortAthletes returns the list it was given, so the value posted here is athleteList
            // itself.
            athleteListLD.postValue(sortAthletes(athleteList))
            currentSquad = null
        } else {
            val squad = squadList.find { athleteSquad -> athleteSquad.name == squadName }
            squad?.let {
                athleteList.clear()
                athleteList.addAll(it.athletes)
                athleteListLD.postValue(sortAthletes(athleteList))
                currentSquad = squad
            }
        }
        titleLD.postValue(squadName)
        currentSquadLD.postValue(currentSquad)
    }

    /**
     * If the id is not in the current athleteList, null is posted while selectedAthleteId still
     * holds the id.
     */
    fun selectAthlete(id: Int) {
        selectedAthleteId = id
        val athlete = athleteList.find { it.id == id }
        selectedAthleteLD.postValue(athlete)
    }

    fun clearAthleteSelection() {
        selectedAthleteId = null
        selectedAthleteLD.postValue(null)
    }


    /**
     * Null or true sorts by fullName and false sorts by position. sortBy is stable, so athletes
     * with equal keys keep their relative order.
     */
    internal fun sortAthletes(athleteList: SnapshotStateList<Athlete>): SnapshotStateList<Athlete> {
        when (sortAthletesByNameLD().value) {
            null -> {
                // if no sorting treatment has been selected then default to name sorting
                if (athleteList.size > 1)
                    athleteList.sortBy { it.fullName() }
            }

            true -> {
                // if true then sort by name
                if (athleteList.size > 1)
                    athleteList.sortBy { it.fullName() }
            }

            false -> {
                // if false then sort by position
                if (athleteList.size > 1)
                    athleteList.sortBy { it.position }
            }
        }
        return athleteList
    }

    /**
     * Inside a squad, blank input restores the whole squad. Any other input keeps names containing
     * it, ignoring case, so "an" matches "Dana". With no squad set, empty input keeps everyone,
     * because every name contains the empty string.
     */
    fun filterAthleteList(input: String): Job = viewModelScope.launch(Dispatchers.IO) {
        athleteListMutex.withLock {
            val squad = currentSquad
            if (squad != null) {
                athleteList.clear()
                if (input.isBlank() || input.isEmpty()) {
                    athleteList.addAll(squad.athletes)
                } else {
                    val filteredList =
                        squad.athletes.filter { it.fullName().contains(input, ignoreCase = true) }
                    athleteList.addAll(filteredList)
                }
                athleteListLD.postValue(sortAthletes(athleteList))
            } else {
                // No current squad selected
                athleteList.clear()

                val allAthletes = squadList
                    .flatMap { it.athletes }
                    .distinctBy { it.id } // Ensure unique entries

                val filteredGlobalList =
                    allAthletes.filter { it.fullName().contains(input, ignoreCase = true) }

                athleteList.addAll(filteredGlobalList)
                athleteListLD.postValue(sortAthletes(athleteList))
            }
        }
    }

    protected fun updateAllAthletes(response: AthletesStore.GetAllAthletesResponse) {
        // Selects position order, which sortAthletes reads from this LiveData.
        sortAthletesByNameLD.postValue(false)

        athleteList.clear()
        athleteList.addAll(response.athletes)

        // squadList is not cleared first, so each call appends response.squads after any squads
        // already held.
        squadList.addAll(response.squads)

        /** make menu items for squads view */
        val menuItemList = SnapshotStateList<Pair<String, Int>?>()
        // The All Squads count is the size of response.athletes, not a count of squad members.
        menuItemList.add(Pair(ALL_SQUADS, athleteList.size))
        squadList.forEach { squad -> menuItemList.add(Pair(squad.name, squad.athletes.size)) }
        squadMenuItemListLD.postValue(menuItemList)

        // Posts a new list rather than athleteList, so observers of this update get their own
        // list.
        val athleteListSorted = SnapshotStateList<Athlete>()
        athleteListSorted.addAll(sortAthletes(athleteList))
        athleteListLD.postValue(athleteListSorted)
    }
}
