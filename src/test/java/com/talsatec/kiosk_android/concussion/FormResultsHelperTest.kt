/*
 * Builds a full post-injury SCAT5 assessment from the fixture's form sections and fills every
 * section with known answers. It then checks the result rows FormResultsHelper makes, with and
 * without a baseline. Each section is created by the same factory functions the view model uses
 * and changed only through FormSectionData's mutate functions, so the scores come from real field
 * states. The expected numbers in the tests are sums of the answers set in assessment.
 */
package com.talsatec.kiosk_android.concussion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState.Data.Answer.CORRECT
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState.Data.Answer.INCORRECT
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TandemGaitState
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForAssessmentSection
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForBalanceTestSection
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForDigitsBackwards
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForImmediateMemorySection
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForSymptomEvaluationSection
import com.talsatec.kiosk_android.concussion.viewmodel.createFormStateForTandemGait
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormResultScore
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormResultsHelperTest {

    private val sections = Scat5Fixture.sections()
    private val helper = FormResultsHelper(ApplicationProvider.getApplicationContext())

    /**
     * Looks the section up by its id in the fixture and wraps the state built for the post-injury
     * form in a FormSectionData. getValue throws if the section is absent.
     */
    private fun load(section: FormSection, build: (Int, FormElement) -> FormState<BaseState<*>>) =
        sections.getValue(section.id).let { FormSectionData(it, build(Scat5Fixture.POST_INJURY_FORM_ID, it), false) }

    /**
     * Sets each listed choice field to its answer and every other choice field to others. When
     * others is null, unlisted fields keep their value.
     */
    private fun FormSectionData.answer(vararg answers: Pair<String, String>, others: String? = null) =
        formState.fields.filterIsInstance<ChoiceState>().fold(this) { data, field ->
            val key = (field.element as FormElement).config.elementID
            (answers.toMap()[key] ?: others)?.let { data.mutateFieldValue(field.id, it) } ?: data
        }

    /**
     * Replaces the value of the section's first field; the cast relies on the caller naming that
     * field's data type.
     */
    private fun <T> FormSectionData.mutateFirst(mutation: (T) -> T): FormSectionData {
        val field = formState.fields.first()
        @Suppress("UNCHECKED_CAST")
        return mutateFieldValue(field.id, mutation(field.value as T))
    }

    /**
     * Selects the first words entries of the trial's word list, one at a time, so that trial
     * scores words points.
     */
    private fun memory(section: FormSection, words: Int) =
        load(section, ::createFormStateForImmediateMemorySection).mutateFirst<MemoryListState.Data> { data ->
            data.list.take(words).fold(data) { acc, choice -> acc.mutateAddToCurrentSelection(choice.label) }
        }

    private fun stance(section: FormSection, errors: String) =
        load(section, ::createFormStateForBalanceTestSection).mutateFirst<BalanceTestState.Data> { it.mutateErrorCount(errors) }

    /**
     * Returns one FormSectionData per section, in assessment order. neurologicalAnswer sets the
     * look_side_and_up item and singleLegErrors sets the single-leg stance's error count.
     */
    private fun assessment(neurologicalAnswer: String, singleLegErrors: String = "4") = listOf(
        load(FormSection.SYMPTOM_EVALUATION, ::createFormStateForSymptomEvaluationSection)
            .answer("headache" to "3", "dizziness" to "2", "worse_with_physical_activity" to "true", "worse_with_mental_activity" to "false", others = "0")
            .let { data -> data.mutateFieldValue(data.formState.fields.first { (it.element as FormElement).config.elementID == "percent_of_normal" }.id, "80") },
        load(FormSection.ORIENTATION, ::createFormStateForAssessmentSection).answer("year" to "false", others = "true"),
        memory(FormSection.IMMEDIATE_MEMORY_ONE, 5),
        memory(FormSection.IMMEDIATE_MEMORY_TWO, 6),
        memory(FormSection.IMMEDIATE_MEMORY_THREE, 7),
        // Rows: right first time, right on the retry, right first time, wrong twice.
        load(FormSection.DIGITS_BACKWARDS, ::createFormStateForDigitsBackwards).mutateFirst<DigitsBackwardsState.Data> { data ->
            listOf(CORRECT, INCORRECT, CORRECT, CORRECT, INCORRECT, INCORRECT)
                .fold(data) { acc, answer -> acc.mutateCurrentAnswer(answer).let { if (acc.index < acc.results.size - 1 || answer == INCORRECT) it.mutateMoveToNextAttempt() else it } }
        },
        load(FormSection.MONTHS_IN_REVERSE, ::createFormStateForAssessmentSection).answer("passed_months_in_reverse" to "true"),
        load(FormSection.NEUROLOGICAL_SCREENING, ::createFormStateForAssessmentSection).answer("look_side_and_up" to neurologicalAnswer, others = "true"),
        load(FormSection.TANDEM_GAIT, ::createFormStateForTandemGait).mutateFirst<TandemGaitState.Data> { it.mutateBooleanAnswer("true") },
        stance(FormSection.DOUBLE_LEG_STANCE, "1"),
        stance(FormSection.SINGLE_LEG_STANCE, singleLegErrors),
        stance(FormSection.TANDEM_STANCE, "2"),
        memory(FormSection.DELAYED_RECALL, 4)
    )

    private fun List<FormResultScore>.row(title: String) = first { it.sectionTitle == title }

    @Test
    fun scoresAreComparedWithTheBaseline() {
        val results = helper.getFormResults(assessment(neurologicalAnswer = "true"), Scat5Fixture.baseline().baseline)
        // getFormResults returns five groups in this order, and each group is a list of rows.
        val (symptoms, severity, sac, neurological, balance) = results.map { it.formResultsScore }

        // Two symptoms were scored above zero, so the score is 2 of 22 and the severity is 3 + 2 =
        // 5 of 132. Both are below the baseline and unflagged.
        assertEquals(FormResultScore("Symptom score", "2/22", "5/22", false), symptoms.single())
        assertEquals(FormResultScore("Symptom severity score", "5/132", "6/132", false), severity.first())
        // A symptom row is flagged when it is higher than its baseline, as headache 3 against 0
        // is; neck pain 0 against 1 is not.
        assertEquals(FormResultScore("Headache", "3", "0", true), severity.row("Headache"))
        assertEquals(FormResultScore("Neck pain", "0", "1", false), severity.row("Neck pain"))
        assertEquals(FormResultScore("Feeling like \"in a fog\"", "0", "0", false), severity.row("Feeling like \"in a fog\""))

        // The SAC score is the sum of its parts. Orientation 4 (the year wrong), immediate memory
        // 5 + 6 + 7 = 18, concentration 3 and delayed recall 4 give 29. Each part is below its
        // baseline and flagged.
        assertEquals(
            listOf(
                FormResultScore("SAC score", "29/50", "39/50", true),
                FormResultScore("Orientation", "4/5", "5/5", true),
                FormResultScore("Immediate memory", "18/30", "23/30", true),
                FormResultScore("Concentration", "3/5", "4/5", true),
                FormResultScore("Delayed recall", "4/10", "7/10", true)
            ),
            sac
        )
        assertEquals(FormResultScore("Neurological exam", "Normal", "Normal", false), neurological.single())
        // Balance errors add the three stances, 1 + 4 + 2 = 7, flagged for being more than the
        // baseline of 5.
        assertEquals(FormResultScore("Balance errors", "7/30", "5/30", true), balance.single())
    }

    @Test
    fun withoutBaselineOnlyAnAbnormalExamIsFlagged() {
        // Without a baseline, each row's baseline shows "--". Answering false to look_side_and_up
        // makes the exam Abnormal, and it is the only flagged row.
        val results = helper.getFormResults(assessment(neurologicalAnswer = "false"), null).flatMap { it.formResultsScore }

        assertEquals(listOf("--"), results.map { it.baselineScore }.distinct())
        assertEquals(listOf("Neurological exam"), results.filter { it.flagScore }.map { it.sectionTitle })
        assertEquals("Abnormal", results.row("Neurological exam").score)
    }

    @Test
    fun aStanceWithNoErrorCountLeavesTheOtherStancesErrorsInTheTotal() {
        // An empty error count for the single-leg stance adds nothing, leaving 1 + 2 = 3.
        val results = helper.getFormResults(assessment(neurologicalAnswer = "true", singleLegErrors = ""), null).flatMap { it.formResultsScore }

        assertEquals("3/30", results.row("Balance errors").score)
    }
}
