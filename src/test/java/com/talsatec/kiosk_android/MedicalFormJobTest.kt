/*
 * Drives the medical forms flow through KioskHost's UI helpers and checks what the backend stored.
 * Each test chains openFormType, openForm, answerDetails and submit, and each helper waits with
 * idleUntil before returning, so the next step always starts on a loaded screen. submit translates
 * stored answers from numeric element ids into the template's element_id names by walking the form
 * template that backend.forms holds. All four tests share the backend's submissions list, so the
 * checks count entries before and after a submit and never assume an empty list.
 */
package com.talsatec.kiosk_android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.talsatec.feature.forms.ui.fragment.SectionFragment
import com.talsatec.kiosk_android.KioskHost.backend
import com.talsatec.kiosk_android.KioskHost.idleUntil
import com.talsatec.kiosk_android.KioskHost.nodes
import com.talsatec.kiosk_android.KioskHost.screenText
import com.talsatec.kiosk_android.KioskHost.signIn
import com.talsatec.kiosk_android.KioskHost.tap
import com.talsatec.kiosk_android.KioskHost.tapTop
import com.talsatec.kiosk_android.KioskHost.type
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity
import com.talsatec.kiosk_android.medicalforms.ui.activity.PlayerListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.ByteArrayInputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Medical forms (plain and game-linked), from the app's start through its DI graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
// The application (whose start takes WorkManager) is made at launch, after KioskHost clears an earlier test's WorkManager.
@LazyApplication(LazyApplication.LazyLoad.ON)
class MedicalFormJobTest {

    /**
     * Collects the test tag of every semantics node that has one. The tests use tag presence as
     * screen state: section_next_button_disabled versus section_next_button tells whether the
     * current section is complete.
     */
    private fun tags(activity: Activity) = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** Home -> Medical Forms -> Maya Okafor as examiner -> the form type. */
    private fun openFormType(formName: String): Activity {
        // Each tap returns the activity the next step continues on.
        val examiners = tap(signIn("coach.harper", "Rovers-Kiosk-24"), "Medical Forms")
        // The examiner list loads asynchronously, so the test waits until the name is on screen
        // before tapping it.
        idleUntil { screenText(examiners).contains("Maya Okafor") }
        val types = tap(examiners, "Maya Okafor")
        idleUntil { screenText(types).contains(formName) }
        // The activity returned depends on the form type: a player list for plain forms, a
        // GameListActivity for game-linked ones, as the second test asserts.
        return tap(types, formName)
    }

    /** The player's form opens from the player list. */
    private fun openForm(players: Activity, player: String): FragmentActivity {
        idleUntil { screenText(players).contains(player) }
        val form = tap(players, player) as FragmentActivity
        // Either tag means the first section has rendered, whether or not its answers are complete
        // yet.
        idleUntil { "section_next_button_disabled" in tags(form) || "section_next_button" in tags(form) }
        return form
    }

    /** Answers the first section: the reason, and today's date from the date picker. */
    private fun answerDetails(form: FragmentActivity) {
        tap(form, "Routine check")
        tap(form, "assessment_date_date")
        // The date picker lives in the SectionFragment's child fragment manager under the tag
        // assessment_date; first throws if no SectionFragment is attached.
        val datePicker = form.supportFragmentManager.fragments.first { it is SectionFragment }.childFragmentManager.findFragmentByTag("assessment_date") as MaterialDatePicker<*>
        // The confirm button is clicked directly on the dialog, without changing the selection,
        // and the double-bang calls fail the test if the dialog or the button is missing.
        datePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // The enabled next button shows that both required answers of this section have been
        // accepted.
        idleUntil { "section_next_button" in tags(form) }
    }

    /** Posts the form through WorkManager and returns what the stand-in stored, by element id. */
    private fun submit(form: Activity, formId: Int, submit: String): Map<String, String> {
        // The size is taken first so that exactly one new submission can be checked below.
        val before = backend.submissions.size
        // When tap returns the same form, the screen has not moved yet: the test waits until the
        // form finishes, then follows to the activity beneath it.
        val players = tap(form, submit).let { if (it === form) { idleUntil { form.isFinishing }; KioskHost.follow(form) } else it }
        assertTrue(players is PlayerListActivity && screenText(players).contains("Form submitted"))
        assertEquals(before + 1, backend.submissions.size)
        val stored = backend.submissions.last()
        assertEquals(formId, stored.get("form_id").asInt)
        val ids = mutableMapOf<Long, String>()
        // Template elements nest through form_elements, so walk recurses to map every element's
        // numeric id to its element_id at any depth.
        fun walk(e: JsonObject) { ids[e.get("id").asLong] = e.getAsJsonObject("config").get("element_id").asString; e.getAsJsonArray("form_elements").forEach { walk(it.asJsonObject) } }
        backend.forms.first { it.get("id").asInt == formId }.getAsJsonObject("form_template").getAsJsonObject("last_template_version")
            .getAsJsonArray("form_elements").forEach { walk(it.asJsonObject) }
        // getValue throws if an answer names an element absent from the template. Non-primitive
        // values keep their JSON text, so an array answer becomes ["knee","ankle"], while 62
        // becomes "62". athlete_id is added to the same map.
        return stored.getAsJsonArray("answers").associate { a -> a.asJsonObject.let { ids.getValue(it.get("form_element_id").asLong) to it.get("value").let { v -> if (v.isJsonPrimitive) v.asString else v.toString() } } } +
            ("athlete_id" to stored.get("athlete_id").asString)
    }

    /**
     * Answers all three sections of the plain form, including a photo, then checks every stored
     * answer and the uploaded image.
     */
    @Test
    fun aMedicalFormIsAnsweredThroughItsSectionAndMenuAndStoredByTheBackend() {
        val form = openForm(openFormType("General Medical Assessment"), "Callum Reyes")
        answerDetails(form)
        tap(form, "section_next_button")
        idleUntil { screenText(form).contains("Vital signs") }
        tap(form, "Vital signs")
        idleUntil { "resting_heart_rate_input" in tags(form) }
        type(form, "resting_heart_rate_input", "62")
        type(form, "blood_pressure_systolic_input", "118")
        tap(form, "fit_to_train_true")
        idleUntil { "section_next_button" in tags(form) }
        tap(form, "section_next_button")
        // The progress text reaches 3 / 3 only on the last of the three sections.
        idleUntil { screenText(form).contains("3 / 3") }
        tap(form, "Notes and images")
        idleUntil { "affected_areas_knee" in tags(form) }
        tap(form, "affected_areas_knee")
        tap(form, "affected_areas_ankle")
        // The photo picker is another app: it hands back a photo the app copies and later uploads.
        tap(form, "Tap to add photo")
        // The content resolver is primed with three bytes under this URI, so the app reads known
        // data when it copies the picked photo.
        val photo = Uri.parse("content://org.example.gallery/photos/knee_scan.jpg")
        shadowOf(form.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The result goes back to the last request KioskHost recorded in outside, standing in for
        // the other app returning a photo.
        shadowOf(form).receiveResult(KioskHost.outside.last(), Activity.RESULT_OK, Intent().setData(photo))
        idleUntil { screenText(form).contains("knee_scan") }
        tap(form, "section_next_button")
        idleUntil { screenText(form).contains("Vital signs") }

        // 801 is the id this form type has on the backend.
        val stored = submit(form, 801, "Submit")
        // The date and the image are taken out here: the date comes from the picker at run time,
        // and the image answer is an attachment id the backend assigns.
        assertEquals(mapOf("athlete_id" to "2002", "assessment_reason" to "routine", "resting_heart_rate" to "62", "blood_pressure_systolic" to "118", "fit_to_train" to "true",
            "affected_areas" to """["knee","ankle"]"""), stored - "assessment_date" - "supporting_image")
        // The answer names the uploaded photo.
        val image = backend.attachments.getValue(stored.getValue("supporting_image").toInt())
        // startsWith leaves room for anything the copy appends to the file name; the bytes must
        // match the three registered above.
        assertTrue(image.filename.startsWith("knee_scan") && image.bytes!!.contentEquals(byteArrayOf(1, 2, 3)))
    }

    /**
     * A game-linked form needs a game picked before the player, and the stored submission carries
     * that game as event_id.
     */
    @Test
    fun aGameLinkedFormIsAnsweredForTheGameChosenFirstAndStoredWithIt() {
        val games = openFormType("Match Injury Report")
        assertTrue(games is GameListActivity)
        idleUntil { screenText(games).contains("2025-03-05 Northbridge Rovers U21 v Eastfield Albion U21") }
        val form = openForm(tap(games, "2025-03-05 Northbridge Rovers U21 v Eastfield Albion U21"), "Luca Moretti")
        idleUntil { "body_area_knee" in tags(form) }
        // "Which knee" is asked only once the knee is the body area.
        assertFalse("knee_side_left" in tags(form))
        tap(form, "body_area_knee")
        tap(form, "knee_side_left")
        // The slider is set through its SetProgress semantics action with 4f, which the submission
        // stores as "4".
        nodes(form).first { it.config.getOrNull(SemanticsProperties.TestTag) == "severity_slider" }.config[SemanticsActions.SetProgress].action!!(4f)
        idleUntil { "section_next_button" in tags(form) }

        // This form has only one section, so its next button submits it.
        val stored = submit(form, 802, "section_next_button")
        assertEquals(mapOf("athlete_id" to "2004", "event_id" to "502", "body_area" to "knee", "knee_side" to "left", "severity" to "4"), stored)
    }

    /**
     * Answering the reason but not the date leaves the section incomplete; the error tag, the
     * message and the disabled button all follow from that.
     */
    @Test
    fun aRequiredAnswerLeftOutIsMarkedAndKeepsTheSectionFromGoingOn() {
        val form = openForm(openFormType("General Medical Assessment"), "Ibrahim Sesay")
        tap(form, "Routine check")
        idleUntil { "assessment_date_error" in tags(form) }
        assertTrue(screenText(form).contains("Please complete all fields."))

        // Tapping the disabled button must leave the first section on screen and not open the next
        // one.
        tap(form, "section_next_button_disabled")
        assertTrue(screenText(form).contains("Assessment details") && !screenText(form).contains("Vital signs"))
    }

    /**
     * Leaving a half-answered form and reopening it offers Resume, which keeps the answers, and
     * Start again, which drops them.
     */
    @Test
    fun aFormLeftPartlyAnsweredIsResumedWithItsAnswersOrStartedAgainWithout() {
        val players = openFormType("General Medical Assessment")
        var form = openForm(players, "Jonas Varga")
        answerDetails(form)
        // Back opens an exit prompt; tapTop taps in the topmost window, and Exit returns to the
        // same player list activity.
        form.onBackPressedDispatcher.onBackPressed()
        assertTrue(tapTop(form, "Exit") === players)

        // Reopening the player stays on the list (tap returns players) because a prompt is shown;
        // Resume opens a new form activity.
        form = tapTop(tap(players, "Jonas Varga").also { assertTrue(it === players) }, "Resume") as FragmentActivity
        idleUntil { "section_next_button" in tags(form) }
        // The lambda captures the var form, so each call reads the Selected state from whichever
        // form activity is current at that moment.
        val routine = { nodes(form).first { it.config.getOrNull(SemanticsProperties.TestTag) == "assessment_reason_routine" }.config[SemanticsProperties.Selected] }
        assertTrue(routine())

        form.onBackPressedDispatcher.onBackPressed()
        tapTop(form, "Exit")
        form = tapTop(tap(players, "Jonas Varga"), "Start again") as FragmentActivity
        idleUntil { "section_next_button_disabled" in tags(form) }
        // After Start again the reason is no longer selected, and the disabled next button shows
        // the section is empty again.
        assertFalse(routine())
    }
}
