/*
 * Drives questionnaires chosen under Form Selection and checks what the backend records.
 * openMorningWellbeing signs in, filters the template list by search, picks an athlete and waits
 * for the question views; the tests then answer through real views and platform dialogs. Stored
 * answers are read back over read() from completed_questionnaires and compared by question id.
 * Dialogs are found through ShadowDialog.getLatestDialog, so each lookup has to come right after
 * the action that opens its dialog.
 */
package com.talsatec.kiosk_android

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talsatec.kiosk_android.KioskHost.idle
import com.talsatec.kiosk_android.KioskHost.idleUntil
import com.talsatec.kiosk_android.KioskHost.read
import com.talsatec.kiosk_android.KioskHost.signIn
import com.talsatec.kiosk_android.KioskHost.views
import com.talsatec.kiosk_android.KioskHost.screenText
import com.talsatec.kiosk_android.KioskHost.send
import com.talsatec.kiosk_android.KioskHost.sendItem
import com.talsatec.kiosk_android.KioskHost.tap
import com.talsatec.kiosk_android.KioskHost.type
import com.talsatec.kiosk_android.athletepicker.ui.activity.AthletePickerActivity
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.SuccessFragment
import com.talsatec.views.common.report.layout.DateTimeQuestionLayout
import com.talsatec.views.common.report.layout.IndicationQuestionLayout
import com.talsatec.views.common.report.layout.QuestionLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Questionnaires ("Form Selection"), from the app's start through its DI graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class QuestionnaireJobTest {

    /** Home -> Form Selection -> the template found by search -> Callum Reyes in the picker -> the questionnaire. */
    private fun openMorningWellbeing(): Activity {
        val forms = tap(signIn("coach.harper", "Rovers-Kiosk-24"), "Form Selection")
        idleUntil { screenText(forms).contains("Morning Wellbeing") }
        assertTrue(screenText(forms).contains("Post-Session Check"))
        tap(forms, "Search")
        // The query "well" must hide the second template, which the next line asserts.
        type(forms, "test_tag_top_app_bar_search", "well")
        assertFalse(screenText(forms).contains("Post-Session Check"))
        val picker = tap(forms, "Morning Wellbeing")
        idleUntil { screenText(picker).contains("Callum Reyes") }
        tap(picker, "Callum Reyes")
        val report = tap(picker, "Begin")
        // The questionnaire builds its questions after loading, so the test waits until at least
        // one QuestionLayout is in the view tree.
        idleUntil { views(report.window.decorView).any { it is QuestionLayout } }
        return report
    }

    @Test
    fun aQuestionnaireIsAnsweredWithEveryKindOfQuestionAndTheBodyMapThenStored() {
        val report = openMorningWellbeing()
        val screen = report.window.decorView
        // The lambda reads the backend again on every call, so the wait below sees new entries.
        val completed = { read("/organisations/101/completed_questionnaires?athlete_id=2002").getAsJsonArray("completed_questionnaires") }
        val stored = completed().size()
        // Tapping "4" answers question 701, which is stored as "4".
        tap(report, "4")
        // The order of the EditTexts in the view walk decides which question each value answers:
        // 702 gets 7 and 703 gets 72.5.
        views(screen).filterIsInstance<EditText>().let { it[0].setText("7"); it[1].setText("72.5") }
        // "No" is stored as "0" for question 705.
        tap(report, "No")
        // The button inside the DateTimeQuestionLayout opens a date dialog first and, once that is
        // confirmed, a time dialog.
        views(screen).first { it is Button && it.parent is DateTimeQuestionLayout }.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 2, 14); getButton(BUTTON_POSITIVE).performClick() }
        // Idling lets the time dialog open before it is looked up as the latest dialog. The
        // DatePicker month is zero-based, so 2 here is March, and together with 06:45 the stored
        // value starts with 2026-03-14T06:45.
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 45); getButton(BUTTON_POSITIVE).performClick() }
        tap(report, "Stiffness")
        // Tapping Stiffness opens the body map dialog.
        val bodyMap = ShadowDialog.getLatestDialog() as AlertDialog
        // The destructuring takes the first two NumberPickers in the dialog, the area picker and
        // then the severity picker.
        val (area, severity) = views(bodyMap.window!!.decorView).filterIsInstance<NumberPicker>()
        // The area picker's value is an index into its displayedValues, so the label is turned
        // into its position.
        area.value = area.displayedValues.indexOf("Left hamstring")
        severity.value = 3
        // Confirming records the pair under the area's key, which is stored as "hamstring_left"
        // with value "3".
        bodyMap.getButton(BUTTON_POSITIVE).performClick()
        idle()

        // send returns true only if the toolbar's send action is offered.
        assertTrue(send(report))
        idleUntil { completed().size() > stored }
        val answers = completed().last().asJsonObject.getAsJsonArray("answers").associate { a ->
            a.asJsonObject.let { it.get("question_id").asString to it.get("value").asString }
        }
        // Question 704 is compared apart: only the prefix of its timestamp is fixed by the test,
        // so it is checked with startsWith below.
        assertEquals(mapOf("701" to "4", "702" to "7", "703" to "72.5", "705" to "0", "hamstring_left" to "3"), answers - "704")
        assertTrue(answers.getValue("704").startsWith("2026-03-14T06:45"))

        val success = { (report as AppCompatActivity).supportFragmentManager.findFragmentByTag(SuccessFragment.TAG) }
        // The success fragment is found by its tag and becomes visible only after sending
        // completes.
        idleUntil { success()?.isVisible == true }
        assertTrue(success()!!.isVisible)
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        // The questionnaire finishes with RESULT_OK, and follow lands back on the athlete picker.
        assertTrue(KioskHost.follow(report) is AthletePickerActivity)
    }

    @Test
    fun anAnswerOutsideItsQuestionsRangeKeepsSendAwayUntilItIsCorrected() {
        val report = openMorningWellbeing()
        val screen = report.window.decorView
        tap(report, "4")
        tap(report, "No")
        val hoursSlept = views(screen).filterIsInstance<EditText>().first()
        hoursSlept.setText("20")
        idle()
        // sendItem returns null while the send action is not offered: 20 is out of range for this
        // question.
        assertNull(sendItem(report))

        hoursSlept.setText("8")
        idle()
        // Once the value is back in range after 8 is entered, the send action returns.
        assertNotNull(sendItem(report))
    }

    @Test
    fun aBodyAreaMovedToAnotherAreaIsReopenedAndRemovedUnderItsNewArea() {
        val report = openMorningWellbeing()
        val bodyMap = { ShadowDialog.getLatestDialog() as AlertDialog }
        val area = { views(bodyMap().window!!.decorView).filterIsInstance<NumberPicker>().first() }
        // pick selects the area by label, confirms, and idles so the row on the questionnaire
        // updates.
        val pick = { name: String -> area().let { it.value = it.displayedValues.indexOf(name) }; bodyMap().getButton(BUTTON_POSITIVE).performClick(); idle() }
        tap(report, "Stiffness")
        pick("Left hamstring")
        val row = views(report.window.decorView).first { it is IndicationQuestionLayout } as ViewGroup
        // Clicking the row's first child reopens the body map for that indication.
        row.getChildAt(0).performClick()
        idle()
        pick("Right hamstring")

        row.getChildAt(0).performClick()
        idle()
        // The reopened dialog starts on the moved-to area, which shows the edit replaced the
        // earlier area.
        assertEquals("Right hamstring", area().let { it.displayedValues[it.value] })
        // Cancelling leaves the indication as it is.
        bodyMap().getButton(BUTTON_NEGATIVE).performClick()
        // The row's ImageButton removes the indication, and with it the whole row.
        views(row).first { it is ImageButton }.performClick()
        idle()
        assertFalse(views(report.window.decorView).any { it is IndicationQuestionLayout })
    }
}
