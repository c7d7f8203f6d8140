package com.talsatec.kiosk_android

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.talsatec.kiosk_android.KioskHost.backend
import com.talsatec.kiosk_android.KioskHost.enabled
import com.talsatec.kiosk_android.KioskHost.follow
import com.talsatec.kiosk_android.KioskHost.idle
import com.talsatec.kiosk_android.KioskHost.idleUntil
import com.talsatec.kiosk_android.KioskHost.nodes
import com.talsatec.kiosk_android.KioskHost.screenText
import com.talsatec.kiosk_android.KioskHost.signIn
import com.talsatec.kiosk_android.KioskHost.tap
import com.talsatec.kiosk_android.KioskHost.tapTop
import com.talsatec.kiosk_android.KioskHost.topNodes
import com.talsatec.kiosk_android.KioskHost.text
import com.talsatec.kiosk_android.KioskHost.views
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerService
import com.talsatec.kiosk_android.db.DbConstants
import com.talsatec.kiosk_android.main.activity.MainActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Concussion assessment, from the app's start through its DI graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class ConcussionJobTest {

    /**
     * Pre-order walk: each node comes before its children, and siblings stay in their order.
     */
    private fun dfs(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::dfs)

    /** The [index]th node taking [action] after the question starting with [question] (on screen or scrolled off). */
    private fun <T> after(a: Activity, question: String, index: Int, action: SemanticsPropertyKey<T>): T {
        // The trailing space in prefixes like "1. " keeps them from matching "10. " to "19. ".
        val title = nodes(a).first { text(it).startsWith(question) }
        // Walks up from the question's title to the nearest ancestor whose subtree has more than
        // [index] nodes with the action after the title. Throws when no ancestor has enough.
        return generateSequence(title.parent) { it.parent }.map(::dfs)
            .map { all -> all.drop(all.indexOfFirst { it.id == title.id } + 1).filter { action in it.config } }
            .first { it.size > index }[index].config[action]
    }

    /** Taps choice [index] among the buttons that follow the question. */
    private fun answer(a: Activity, question: String, index: Int) {
        after(a, question, index, SemanticsActions.OnClick).action!!()
        idle(2)
    }

    /** The baseline and current value on the results row [title]. */
    private fun row(a: Activity, title: String) = screenText(a).let { it.subList(it.indexOf(title) + 1, it.indexOf(title) + 3) }

    /** Scrolls to the end of the sign-off and draws a stroke in each signature box with a finger. */
    private fun signAll(a: Activity) {
        // Scrolls down by 5000 px so the signature boxes are composed and placed before they are
        // looked up.
        nodes(a).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idle(2)
        // Assumes the activity's window holds exactly one Compose root.
        val view = views(a.window.decorView).filterIsInstance<ViewRootForTest>().single().view
        nodes(a).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "test_tag_signature_box" }.map { it.boundsInRoot }.forEach { box ->
            val start = SystemClock.uptimeMillis()
            (0..10).forEach { i ->
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                // Eleven events 16 ms apart: x moves from left+40 to left+340 in steps of 30, and
                // y steps between top+40, +60 and +80.
                val event = MotionEvent.obtain(start, start + i * 16L, action, box.left + 40f + i * 30f, box.top + 40f + (i % 3) * 20f, 0)
                view.dispatchTouchEvent(event.apply { source = InputDevice.SOURCE_TOUCHSCREEN })
                event.recycle()
            }
            idle(2)
        }
    }

    /** [home] -> Concussion Assessment -> Maya Okafor -> [type] -> [player], the linked injury if asked, red flags and hand-over. */
    private fun openAssessment(type: String, player: String, injury: String?, home: Activity = signIn("coach.harper", "Rovers-Kiosk-24")): Activity {
        val examiners = tap(home, "Concussion Assessment")
        idleUntil { "Maya Okafor" in screenText(examiners) }
        val types = tap(examiners, "Maya Okafor")
        idleUntil { type in screenText(types) }
        val players = tap(types, type)
        idleUntil { player in screenText(players) }
        tap(players, player)
        // Null skips the injury step, which a baseline does not show.
        injury?.let { tapTop(players, it) }
        tapTop(players, "Next")
        val questions = tapTop(players, "Continue")
        idleUntil { "1. Headache" in screenText(questions) }
        return questions
    }

    /** Symptom ratings: [ratings] by question number, 0 for the rest; "no" to the two yes/no questions. */
    private fun rateSymptoms(a: Activity, ratings: Map<Int, Int>) {
        (1..22).forEach { answer(a, "$it. ", ratings[it] ?: 0) }
        // Index 1 is the second choice, the "no".
        answer(a, "23. ", 1)
        answer(a, "24. ", 1)
        after(a, "Percent of normal", 0, SemanticsActions.SetText).action!!(AnnotatedString("80"))
        idleUntil { enabled(a, "Next") } // typed text reaches the form after a short debounce
    }

    /**
     * Orientation (one wrong) to delayed recall: 5, 6 and 7 words recalled, digits backwards to 4 digits, the months,
     * neurological screen and tandem gait passed, 2, 3 and 4 balance errors, then 4 words after the five-minute wait.
     */
    private fun throughTheTests(a: Activity) {
        (1..5).forEach { answer(a, "$it. ", if (it == 2) 1 else 0) }
        tap(a, "Next")

        val words = listOf("Harbour", "Lantern", "Pepper", "Meadow", "Violin", "Saddle", "Compass")
        listOf(5, 6, 7).forEach { recalled ->
            words.take(recalled).forEach { tap(a, it) }
            tap(a, "Next")
        }
        // The last trial starts the five-minute delayed-recall wait, counted by the timer service.
        tapTop(a, "Next")
        // Robolectric only records the service intent the app started. Creating and starting the
        // service from it here is what makes the timer run.
        Robolectric.buildService(DelayedRecallTimerService::class.java, shadowOf(KioskHost.context as Application).nextStartedService).create().startCommand(0, 1)
        idle()

        // Digits backwards: 3 and 4 digits passed, 5 digits failed twice.
        listOf(0, 0, 1, 1).forEach { answer(a, "Did the player pass?", it); tap(a, "Next") }
        answer(a, "All months in the correct order?", 0)
        tap(a, "Next")
        (1..4).forEach { answer(a, "$it. ", 0) }
        tap(a, "Next")
        answer(a, "Completed without error?", 0)
        tap(a, "Next")

        // Balance set-up dialog, then three stances each timed for 20 seconds, with 2, 3 and 4 errors.
        tapTop(a, "Dropdown menu")
        tapTop(a, "Shoes")
        tapTop(a, "Left")
        tapTop(a, "Dropdown menu", 1)
        tapTop(a, "Hard floor")
        tapTop(a, "Continue")
        // ShadowMediaPlayer needs media info for any source it plays. This gives every source a
        // length of 500 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) } // the device's notification sound
        listOf(2, 3, 4).forEach { errors ->
            tap(a, "Start")
            // Next stays disabled while a stance is being timed.
            assertTrue(!enabled(a, "Next"))
            // 21 seconds covers the 20-second timer with one second to spare.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            repeat(errors) { answer(a, "Errors", 1) } // after the title: minus, plus
            tap(a, "Next")
        }

        // Delayed recall waits for the rest of the five minutes.
        assertTrue(topNodes().any { text(it) == "Please wait" })
        // The three stances took 63 s. Adding these 4 minutes gives at least 303 s since the wait
        // began, past the five minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        idle()
        words.take(4).forEach { tap(a, it) }
        tap(a, "Next")
    }

    /** Diagnosis "yes", both signatures, Done; the stored submission and the screen the app returns to. */
    private fun signOff(a: Activity): Pair<JsonObject, Activity> {
        answer(a, "Has a concussion been diagnosed?", 0)
        // Done stays disabled until both signatures are drawn.
        assertTrue(!enabled(a, "Done"))
        signAll(a)
        // Counting first means only this submission is taken; single throws if more than one
        // arrives.
        val before = backend.submissions.size
        val back = tap(a, "Done")
        idleUntil { backend.submissions.size > before }
        return backend.submissions.drop(before).single() to follow(back)
    }

    /**
     * Every answer's value read as a string.
     */
    private fun answers(submission: JsonObject) = submission.getAsJsonArray("answers").map { it.asJsonObject.get("value").asString }

    @Test
    fun aFullAssessmentGoesThroughEverySectionAndIsScoredAgainstTheBaselineThenStored() {
        // Ibrahim Sesay has a SCAT5 baseline and a concussion injury to link.
        val a = openAssessment("SCAT5 Post-Injury", "Ibrahim Sesay", "Concussion - clash of heads")
        rateSymptoms(a, mapOf(1 to 2, 5 to 3))
        tap(a, "Next")
        // Answers go into the local table as the sections are left.
        val local = LegacyFormDatabaseController(KioskHost.context, DbConstants.FORM_DB_NAME).formFieldDao()
        // 25 answers: 24 symptom answers plus the percentage.
        idleUntil { runBlocking(Dispatchers.IO) { local.getFields(812).size } == 25 }
        throughTheTests(a)

        // Results against the baseline (4 symptoms, severity 4, SAC 4+20+3+6, balance 0+4+3).
        assertEquals(listOf("4/22", "2/22"), row(a, "Symptom score"))
        assertEquals(listOf("4/132", "5/132"), row(a, "Symptom severity score"))
        assertEquals(listOf("33/50", "29/50"), row(a, "SAC score"))
        assertEquals(listOf("7/30", "9/30"), row(a, "Balance errors"))
        tap(a, "Next")

        val (stored, end) = signOff(a)
        assertTrue(end is MainActivity)
        assertEquals(listOf(812, 2003, 2), listOf("form_id", "athlete_id", "editor_id").map { stored.get(it).asInt })
        assertEquals("4412", stored.getAsJsonObject("extra").getAsJsonObject("association").get("id").asString)
        val values = answers(stored)
        // Recalled words are stored in lower case, comma-joined in the order tapped.
        assertTrue(values.containsAll(listOf("2", "3", "harbour,lantern,pepper,meadow,violin,saddle,compass", "harbour,lantern,pepper,meadow")))
        // Both signatures were uploaded before the answers that name them.
        assertEquals(2, values.count { it.toIntOrNull()?.let { id -> backend.attachments[id]?.bytes?.isNotEmpty() } == true })
    }

    @Test
    fun theDailySymptomChecklistIsSymptomsThenResultsThenSignOffAndIsStored() {
        val a = openAssessment("Daily Symptom Checklist", "Finn Gallagher", "Hamstring strain - left")
        rateSymptoms(a, mapOf(3 to 1))
        tap(a, "Next")
        // "--" in the baseline column: this athlete has no baseline.
        assertEquals(listOf("--", "1/22"), row(a, "Symptom score"))
        tap(a, "Next")

        val (stored, end) = signOff(a)
        assertTrue(end is MainActivity)
        assertEquals(listOf(813, 2005), listOf("form_id", "athlete_id").map { stored.get(it).asInt })
        idleUntil { "The assessment was submitted" in screenText(end) } // Home's success message
        // 24 symptom answers, the percentage, the diagnosis and two signatures.
        assertEquals(28, answers(stored).size)
    }

    @Test
    fun aBaselineIsStoredAndTheNextAssessmentOfTheAthleteIsScoredAgainstIt() {
        // Finn Gallagher has no baseline; a baseline asks for no injury. His stored baseline goes when the test ends.
        try {
            val a = openAssessment("SCAT5 Baseline", "Finn Gallagher", null)
            rateSymptoms(a, mapOf(2 to 1, 4 to 2))
            tap(a, "Next")
            throughTheTests(a)
            tap(a, "Next")
            val (stored, home) = signOff(a)
            assertEquals(listOf(811, 2005), listOf("form_id", "athlete_id").map { stored.get(it).asInt })
            assertTrue(stored.getAsJsonObject("extra")?.has("association") != true)
            idleUntil { "The assessment was submitted" in screenText(home) }
            // Waiting 5 s lets the message go away, so the later check proves it shows again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            idleUntil { "The assessment was submitted" !in screenText(home) }

            val daily = openAssessment("Daily Symptom Checklist", "Finn Gallagher", "Hamstring strain - left", home)
            rateSymptoms(daily, mapOf(3 to 1))
            tap(daily, "Next")
            // The baseline column now shows the 2 symptoms rated in the baseline just stored.
            assertEquals(listOf("2/22", "1/22"), row(daily, "Symptom score"))
            // The next submission from the same Home shows the success message again.
            tap(daily, "Next")
            val (_, back) = signOff(daily)
            idleUntil { "The assessment was submitted" in screenText(back) }
            assertTrue("The assessment was submitted" in screenText(back))
        } finally {
            backend.baselines.remove("2005")
        }
    }
}
