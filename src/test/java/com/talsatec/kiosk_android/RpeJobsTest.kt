/*
 * Checks effort (RPE) entries from Home through the athlete picker, for training sessions, games
 * and individual sessions, and two squad filters. Each test taps its way down from home(), answers
 * on the RPE screen, sends, then waits with idleUntil until the backend, read through read() or
 * its trainingSessions list, shows the saved entry. entry and intOrNull dig one athlete's row out
 * of a backend response, and afterSuccess advances the main looper past the success delay to reach
 * the screen beneath.
 */
package com.talsatec.kiosk_android

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonObject
import com.talsatec.kiosk_android.KioskHost.backend
import com.talsatec.kiosk_android.KioskHost.follow
import com.talsatec.kiosk_android.KioskHost.idleUntil
import com.talsatec.kiosk_android.KioskHost.read
import com.talsatec.kiosk_android.KioskHost.screenText
import com.talsatec.kiosk_android.KioskHost.send
import com.talsatec.kiosk_android.KioskHost.signIn
import com.talsatec.kiosk_android.KioskHost.tap
import com.talsatec.kiosk_android.KioskHost.type
import com.talsatec.kiosk_android.KioskHost.views
import com.talsatec.kiosk_android.athletepicker.ui.activity.AthletePickerActivity
import com.talsatec.kiosk_android.athletepicker.ui.activity.SquadSelectorActivity
import com.talsatec.kiosk_android.games.ui.activity.AthleteGameRpeActivity
import com.talsatec.kiosk_android.individualtrainingsessions.ui.activity.IndividualSessionsActivity
import com.talsatec.kiosk_android.trainingsessions.ui.activity.TrainingSessionRpeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Effort (RPE) jobs: from Home through the athlete picker to the RPE saved on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class RpeJobsTest {

    private fun home() = signIn("coach.harper", "Rovers-Kiosk-24")

    /** Uses the toolbar's Send, which the RPE screens offer only once their answers are complete; false when not offered. */
    /** After the success tick's three seconds, the RPE screen closes onto the picker. */
    private fun afterSuccess(activity: Activity): Activity {
        // idleFor moves the paused main looper's clock forward three seconds, so the delayed close
        // runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return follow(activity)
    }

    /** The athlete's entry in a session or game, read back from the backend. */
    private fun entry(path: String, key: String, athleteId: Int) = read(path).entrySet().single().value.asJsonObject[key]
        .asJsonArray.map { it.asJsonObject }.first { it["athlete_id"].asInt == athleteId }

    /**
     * Returns null both when the key is missing and when it holds JSON null, as the rpe of an
     * absent athlete does.
     */
    private fun JsonObject.intOrNull(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asInt

    /** Picks a squad in the toolbar's spinner and returns the names the list then shows. */
    private fun filterBySquad(list: Activity, squad: String): List<String> {
        val spinner = list.findViewById<Spinner>(androidx.appcompat.R.id.action_bar_spinner)!!
        // The squad is chosen by its item label; first throws if the spinner has no such squad.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == squad })
        // Idling lets the list refilter before it is read.
        KioskHost.idle()
        // Both Compose text and shown TextViews are gathered, so the check works whichever kind
        // the list uses; isShown drops views hidden themselves or under a hidden parent.
        return screenText(list) + views(list.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }

    @Test
    fun theGameAndSessionListsShowOnlyThePickedSquads() {
        val games = tap(home(), "Games")
        filterBySquad(games, "Under 21s").let { assertTrue("Eastfield Albion U21" in it && "Harbour City" !in it) }
        // Finishing the game list and following leads back to Home for the next list.
        games.finish()
        val sessions = tap(follow(games), "Training Sessions")
        filterBySquad(sessions, "Under 21s").let { assertTrue("Conditioning Run" in it && "Gym" !in it) }
    }

    @Test
    fun trainingSessionRpeIsSavedOnTheAthletesSession() {
        // Sessions list, then the session, then the athlete, then Begin opens the RPE screen.
        val rpe = tap(tap(tap(tap(home(), "Training Sessions"), "Conditioning Run"), "Mateo Duarte"), "Begin")
        assertTrue(rpe is TrainingSessionRpeActivity)
        // No RPE is picked yet, so the send action is not offered.
        assertFalse(send(rpe))

        tap(rpe, "7")
        assertTrue(send(rpe))
        val saved = { entry("/organisations/101/training_sessions/402", "athlete_training_sessions", 2006) }
        // The save is asynchronous, so the test waits for the entry's rpe to read 7.
        idleUntil { saved().intOrNull("rpe") == 7 }
        // A saved RPE also marks the athlete as having attended.
        assertEquals(true, saved()["attended"].asBoolean)
        assertTrue(afterSuccess(rpe) is AthletePickerActivity)
    }

    @Test
    fun anAthleteWhoDidNotAttendIsSavedAsAbsentWithNoRpe() {
        val rpe = tap(tap(tap(tap(home(), "Training Sessions"), "Conditioning Run"), "Tobi Adeyemi"), "Begin")
        tap(rpe, "I did not participate")
        // Confirming the prompt saves the absence without any RPE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val saved = { entry("/organisations/101/training_sessions/402", "athlete_training_sessions", 2007) }
        // attended starts out missing or null, so any non-null value means the absence has been
        // saved.
        idleUntil { saved()["attended"]?.takeUnless { it.isJsonNull } != null }
        assertEquals(false, saved()["attended"].asBoolean)
        assertEquals(null, saved().intOrNull("rpe"))
    }

    @Test
    fun gameRpeIsSavedOnTheAthletesGame() {
        val rpe = tap(tap(tap(tap(home(), "Games"), "Harbour City"), "Luca Moretti"), "Begin")
        assertTrue(rpe is AthleteGameRpeActivity)
        assertFalse(send(rpe))

        tap(rpe, "7")
        assertTrue(send(rpe))
        idleUntil { entry("/organisations/101/games/501", "athlete_games", 2004).intOrNull("rpe") == 7 }
        // The wait above already proves the save; this repeats it as an assertion so the test
        // fails clearly if the value changes.
        assertEquals(7, entry("/organisations/101/games/501", "athlete_games", 2004).intOrNull("rpe"))
        assertTrue(afterSuccess(rpe) is AthletePickerActivity)
    }

    @Test
    fun anIndividualSessionIsCreatedForTheSearchedAthleteInTheChosenSquad() {
        val picker = tap(home(), "Individual Sessions")
        // Searching "mo" leaves exactly one athlete in the picker.
        type(tap(picker, "Search"), "Search for athlete", "mo")
        assertEquals(listOf("Luca Moretti"), screenText(picker))

        // Begin leads to the squad selector here, as the new session needs a squad.
        val squads = tap(tap(picker, "Luca Moretti"), "Begin")
        assertTrue(squads is SquadSelectorActivity)
        val types = tap(squads, "Under 21s")
        assertTrue(types is IndividualSessionsActivity)
        val rpe = tap(types, "Gym")
        // The 45 typed here ends up as the entry's duration, checked at the end.
        type(rpe, "", "45")
        // A duration alone is not enough: the RPE is still missing, so send is not offered.
        assertFalse(send(rpe))

        tap(rpe, "7")
        // The count is taken before sending so that the new session can be told apart by the size
        // growing.
        val sessions = backend.trainingSessions.size
        assertTrue(send(rpe))
        idleUntil { backend.trainingSessions.size > sessions }
        val created = backend.trainingSessions.last()
        // The new session takes 12 and 31 as its squad_id and type_id.
        assertEquals(listOf(12, 31), listOf(created["squad_id"].asInt, created["type_id"].asInt))
        // The session is read back by its new id, and its entry for the athlete must hold duration
        // 45 and rpe 7.
        assertEquals(listOf(2004, 45, 7), entry("/organisations/101/training_sessions/${created["id"]}", "athlete_training_sessions", 2004)
            .let { listOf(it["athlete_id"].asInt, it["duration"].asInt, it.intOrNull("rpe")) })
    }
}
