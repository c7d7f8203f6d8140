/*
 * Runs end-to-end tests of the forms feature under Robolectric against BackendStandIn, through the
 * real view models and use cases that FormsTestGraph wires. They cover saving and restoring
 * answers, the re-entry prompt, menu completion counts, whole-form validation and posting answers
 * with an uploaded attachment. Asynchronous results are checked by polling: await idles the main
 * looper, runs a probe on the IO dispatcher and retries until the probe returns non-null.
 */
package com.talsatec.feature.forms

import android.app.Application
import android.os.Looper
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.FormsTestGraph.Companion.ATHLETE_ID
import com.talsatec.feature.forms.FormsTestGraph.Companion.EXAMINER_ID
import com.talsatec.feature.forms.FormsTestGraph.Companion.GENERAL_MEDICAL_FORM_ID
import com.talsatec.feature.forms.FormsTestGraph.Companion.MATCH_INJURY_FORM_ID
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.menu.MenuItem
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.ui.model.section.StateSection
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.feature.forms.viewmodel.ReentryDialogTimeTextHelper
import com.talsatec.feature.forms.viewmodel.ReentryViewModel
import com.talsatec.feature.forms.viewmodel.SectionViewModel
import com.talsatec.stubs.backend.BackendStandIn
import com.talsatec.views.templateui.model.FormValidationType
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormsFlowTest {

    /**
     * JUnit creates a new instance of the test class for each test, so each test gets its own
     * started backend and graph. tearDown shuts that backend down.
     */
    private val backend = BackendStandIn().start()
    private val graph = FormsTestGraph(backend, "forms-flow-test")

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun answersAreStoredAsGivenAndRestoredWhenTheFormIsOpenedAgain() {
        val formKey = FormKey(GENERAL_MEDICAL_FORM_ID, ATHLETE_ID, EXAMINER_ID)
        val firstVisit = sectionViewModel(formKey, "assessment_details")
        // A fresh database holds no answer yet, so the field starts as null.
        assertNull(awaitSection(firstVisit).field("assessment_reason").value)

        firstVisit.updateNodeValue("assessment_reason", "routine", null)
        // Polls until the DAO returns the stored field, which shows the write finished before a
        // second view model reads it.
        await { graph.formDatabaseController.formFieldDao().getFormField(formKey, "assessment_reason", 0) }

        // A second view model over the same key must restore the stored answer.
        val secondVisit = sectionViewModel(formKey, "assessment_details")
        assertEquals("routine", awaitSection(secondVisit).field("assessment_reason").value)

        val reentry = ReentryViewModel(
            graph.formDatabaseController, ReentryDialogTimeTextHelper(graph.application), CurrentTimeProvider(), formKey, Dispatchers.IO
        )
        // Polled because the view model builds the text asynchronously. The answer saved moments
        // ago gives the same-day wording.
        assertEquals("Last changed earlier today", await { reentry.timeTextLiveData.value })
        reentry.onStartAgainClicked()
        // takeIf turns a non-empty list into null, so this keeps polling until starting again has
        // deleted every stored field.
        await { graph.formDatabaseController.formFieldDao().getFields(formKey).takeIf { it.isEmpty() } }
    }

    @Test
    fun twoQuickAnswersToDifferentQuestionsAreBothKept() {
        val vitals = sectionViewModel(FormKey(GENERAL_MEDICAL_FORM_ID, ATHLETE_ID, EXAMINER_ID), "vitals")
        awaitSection(vitals)
        vitals.updateNodeValue("resting_heart_rate", "60", null)
        vitals.updateNodeValue("blood_pressure_systolic", "120", null)
        // Both values must appear in the same emitted section. If the second update overwrote the
        // first, this would time out.
        await { vitals.stateSectionLiveData.value?.takeIf { section -> section.field("resting_heart_rate").value == "60" && section.field("blood_pressure_systolic").value == "120" } }
    }

    @Test
    fun menuCountsTheAcceptableAnswersOfEachSection() = runBlocking(Dispatchers.IO) {
        val formKey = FormKey(GENERAL_MEDICAL_FORM_ID, ATHLETE_ID, EXAMINER_ID)
        // Takes the form's menu overview root node. The !! makes a missing form fail the test at
        // once.
        val menu = graph.overviewMappingManager.getFormData(formKey)!!.formRootNodes
            .first { it.type == FormRootNode.Type.MENU_OVERVIEW }.wrapped as StateMenu
        val vitals = graph.getSectionUseCase(formKey, "vitals")

        // Saves a heart rate of 60 and a systolic value of 300, and leaves fit_to_train
        // unanswered.
        graph.saveFormAnswersUseCase(
            formKey,
            vitals.mutateStateValue("resting_heart_rate", 60).mutateStateValue("blood_pressure_systolic", "300").elements,
        )
        val partly = graph.getUpdatedStateMenuCountUseCase(formKey, menu).menuItems().associateBy { it.tag }
        // Of the three vitals questions, only the heart rate counts as acceptably answered, which
        // gives 1 to 3.
        assertEquals(1 to 3, partly.getValue("vitals").let { it.completedQuestions to it.totalQuestions })
        assertEquals(MenuItem.State.INCOMPLETE, partly.getValue("vitals").state())
        assertEquals(MenuItem.State.COMPLETE, partly.getValue("notes").state())
        // Whole-form validation fails while vitals is incomplete.
        assertFalse(graph.validateFormsUseCase(formKey, emptyList(), FormValidationType.FORM))

        // Reloaded from the saved state, so the heart rate of 60 is kept while the other two
        // answers are corrected.
        val complete = graph.getSectionUseCase(formKey, "vitals")
            .mutateStateValue("blood_pressure_systolic", "120").mutateStateValue("fit_to_train", true)
        graph.saveFormAnswersUseCase(formKey, complete.elements)
        assertTrue(graph.getUpdatedStateMenuCountUseCase(formKey, menu).isComplete())
        assertTrue(graph.validateFormsUseCase(formKey, emptyList(), FormValidationType.FORM))
    }

    @Test
    fun postSendsTheAnswersWithTheUploadedAttachment() = runBlocking(Dispatchers.IO) {
        val formKey = FormKey(MATCH_INJURY_FORM_ID, ATHLETE_ID, EXAMINER_ID)
        val section = graph.getSectionUseCase(formKey, "match_details")
        // Takes the first offered game and body area, so the test follows whatever choices the
        // backend serves.
        val game = (section.field("event_id") as SingleChoiceState).choices.first()
        val bodyArea = (section.field("body_area") as SingleChoiceState).choices.first()
        // A four-byte file in the cache directory is used as the photo. Its size is checked again
        // after upload.
        val photo = File(graph.application.cacheDir, "injury.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        graph.saveFormAnswersUseCase(
            formKey,
            section.mutateStateValue("event_id", game.value)
                .mutateStateValue("body_area", bodyArea.value)
                .mutateStateValue("severity", 3)
                .mutateStateValue("injury_photo", AttachmentState.Data("injury", "jpg", photo.path))
                .elements,
        )

        // Posts with a time of 0 ms, which the date check below expects as the Unix epoch.
        graph.postFormAndAttachmentsUseCase(formKey, 0L)

        // single() also asserts that exactly one submission reached the backend.
        val submission = backend.submissions.single()
        // Maps each answer's form element id to its value as a string, so the number 3 compares as
        // "3".
        val answers = submission.getAsJsonArray("answers").associate {
            it.asJsonObject.get("form_element_id").asLong to it.asJsonObject.get("value").asString
        }
        assertEquals(game.value, answers[section.field("event_id").id])
        assertEquals("3", answers[section.field("severity").id])
        // The photo's answer value is the id of the uploaded attachment, which must be confirmed
        // and hold all four bytes.
        val attachment = backend.attachments.getValue(answers.getValue(section.field("injury_photo").id).toInt())
        assertTrue(attachment.confirmed)
        assertEquals(4, attachment.bytes?.size)
        assertEquals("1970-01-01T00:00:00Z", submission.get("date").asString)
    }

    /**
     * Throws if no element has the tag, and the cast fails if that element is not a field.
     */
    private fun StateSection.field(tag: String) = elements.first { it.tag == tag } as FieldState<*>

    /**
     * Trampoline runs Rx work on the calling thread, so only the IO coroutines and the main looper
     * need waiting for.
     */
    private fun sectionViewModel(formKey: FormKey, sectionTag: String) = SectionViewModel(
        Dispatchers.IO, Schedulers.trampoline(), graph.overviewMappingManager, graph.sectionStateMappingManager,
        graph.formDatabaseController, graph.validateFormsUseCase, graph.getSectionUseCase,
        graph.getUpdatedNextSingleChoiceListUseCase, CurrentTimeProvider(), formKey, sectionTag,
        false, FormValidationType.SECTION, null,
    )

    private fun awaitSection(viewModel: SectionViewModel) = await { viewModel.stateSectionLiveData.value }

    private fun <T> onIo(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Makes up to 500 tries 20 ms apart, about ten seconds plus the probes' own time. Each try
     * idles the main looper so posted LiveData values arrive, then runs the probe on IO and
     * returns its first non-null result.
     */
    private fun <T> await(block: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            onIo(block)?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        // JUnit's fail is a Java void method, so Kotlin sees it as returning Unit. error supplies
        // the Nothing result the function needs in order to compile.
        error("unreachable")
    }
}
