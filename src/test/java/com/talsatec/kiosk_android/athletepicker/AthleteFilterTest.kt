/*
 * Checks the athlete picker's filtering in AthleteBaseViewModel. The list is loaded once, then
 * search and squad filters run as coroutine jobs whose results reach LiveData on the main looper.
 * Every step therefore waits on its Job and idles the looper before reading athleteListLD or
 * titleLD.
 */
package com.talsatec.kiosk_android.athletepicker

import android.app.Application
import android.os.Looper
import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.Squad
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore
import com.talsatec.kiosk_android.base.athlete.viewmodel.AthleteBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AthleteFilterTest {

    /**
     * Exposes updateAllAthletes so the test can feed a response straight into the view model.
     */
    private class PickerViewModel : AthleteBaseViewModel() {
        fun load(response: AthletesStore.GetAllAthletesResponse) = updateAllAthletes(response)
    }

    /**
     * Athlete 1 is in both squads, which lets the tests see that an all-squads search lists each
     * athlete once.
     */
    private val jordan = Athlete(1, 11, "Jordan", "Reyes", "Winger", squadIds = listOf(10, 20))
    private val alex = Athlete(2, 12, "Alex", "Moreno", "Goalkeeper", squadIds = listOf(10))
    private val joanna = Athlete(3, 13, "Joanna", "Blake", "Defender", squadIds = listOf(20))
    private val firstTeam = Squad(10, "First Team", 101, listOf(jordan, alex))
    private val reserves = Squad(20, "Reserves", 101, listOf(jordan, joanna))

    private fun loadedViewModel() = PickerViewModel().apply {
        load(AthletesStore.GetAllAthletesResponse(listOf(jordan, alex, joanna), listOf(firstTeam, reserves)))
        idle()
    }

    /**
     * join waits for the filter coroutine, and idling then delivers what it posted to LiveData.
     */
    private fun Job.await() {
        runBlocking { join() }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun PickerViewModel.shownNames() = athleteListLD().value!!.map { it.fullName() }

    @Test
    fun searchCoversEverySquadOnceUntilASquadIsPicked() {
        val viewModel = loadedViewModel()

        // Matching ignores case: "JO" finds two athletes, and the one in both squads appears once.
        viewModel.filterAthleteList("JO").await()
        assertEquals(listOf("Joanna Blake", "Jordan Reyes"), viewModel.shownNames().sorted())

        viewModel.filterAthletesBySquad("First Team").await()
        assertEquals("First Team", viewModel.titleLD().value)
        viewModel.filterAthleteList("jo").await()
        assertEquals(listOf("Jordan Reyes"), viewModel.shownNames())
        // A blank query lists the whole chosen squad, here its two members.
        viewModel.filterAthleteList("  ").await()
        assertEquals(2, viewModel.shownNames().size)

        // All Squads lifts the squad filter and brings back all three athletes.
        viewModel.filterAthletesBySquad("All Squads").await()
        assertEquals(3, viewModel.shownNames().size)
    }

    @Test
    fun firstLoadSortsByNameAndLaterListsByPosition() {
        val viewModel = loadedViewModel()
        assertEquals(listOf("Alex Moreno", "Joanna Blake", "Jordan Reyes"), viewModel.shownNames())

        // After a filter the list is ordered by position, alphabetically here, not by name.
        viewModel.filterAthleteList("").await()
        assertEquals(listOf("Defender", "Goalkeeper", "Winger"), viewModel.athleteListLD().value!!.map { it.position })
    }
}
