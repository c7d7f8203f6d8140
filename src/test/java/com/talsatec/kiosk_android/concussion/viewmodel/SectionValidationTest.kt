/*
 * Checks when each concussion form section counts as complete by building the section's state from
 * the shared fixture and reading isValid before and after answers are set. mutateFieldValue
 * returns a new FormSectionData, so every assertion works on its own copy and earlier states stay
 * unchanged. answerAll fills question sections in bulk. Each custom section is completed by
 * replacing its single state's value with one derived from it.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import android.app.Application
import android.graphics.Path
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.Scat5Fixture
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.CanvasState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TandemGaitState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.views.templateui.model.CanvasData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionValidationTest {

    /**
     * Fixture sections keyed by section id; getValue throws if an id is missing, which fails the
     * test instead of giving null.
     */
    private val sections = Scat5Fixture.sections()

    /**
     * Builds the state for the post-injury form and runs toValidated, so isValid already reflects
     * the empty answers before any change.
     */
    private fun load(section: FormSection, build: (Int, FormElement) -> FormState<BaseState<*>>) =
        sections.getValue(section.id).let { FormSectionData(it, build(Scat5Fixture.POST_INJURY_FORM_ID, it), false) }.toValidated()

    /**
     * Sets the same value on every field whose runtime class is the given type, one
     * mutateFieldValue at a time. Fields of other types keep their values, and with no match the
     * data comes back unchanged.
     */
    private fun FormSectionData.answerAll(type: Class<*>, value: Any): FormSectionData =
        formState.fields.filter { type.isInstance(it) }.fold(this) { data, field -> data.mutateFieldValue(field.id, value) }

    @Test
    fun questionSectionsNeedEveryMandatoryAnswer() {
        val symptoms = load(FormSection.SYMPTOM_EVALUATION, ::createFormStateForSymptomEvaluationSection)
        assertFalse(symptoms.isValid)
        // Ratings and yes/no questions are mandatory; the percentage and the optional note are not.
        val answered = symptoms.answerAll(ChoiceState::class.java, "2")
        assertTrue(answered.isValid)
        // Clearing the first field with an empty string makes the section invalid again, so an
        // empty string counts as no answer.
        assertFalse(answered.mutateFieldValue(answered.formState.fields.first().id, "").isValid)
        // The two text fields were never answered, yet the section passed above, so they take no
        // part in validity.
        assertEquals(2, symptoms.formState.fields.filterIsInstance<TextFieldState>().size)

        val orientation = load(FormSection.ORIENTATION, ::createFormStateForAssessmentSection)
        // "false" counts as an answer: only clearing the last field turns the fully answered
        // section invalid.
        assertFalse(orientation.answerAll(ChoiceState::class.java, "false").mutateFieldValue(orientation.formState.fields.last().id, "").isValid)
        assertTrue(orientation.answerAll(ChoiceState::class.java, "false").isValid)

        // The months list needs no input, so answering the one question is enough.
        val months = sections.getValue(FormSection.MONTHS_IN_REVERSE.id).let {
            // Built without toValidated, so the assertion below relies on mutateFieldValue
            // computing validity for the new copy.
            FormSectionData(it, createFormStateForAssessmentSection(Scat5Fixture.POST_INJURY_FORM_ID, it), false)
        }
        assertTrue(months.mutateFieldValue(months.formState.fields.last().id, "true").isValid)
    }

    @Test
    fun customSectionsNeedTheirOwnStep() {
        val digits = load(FormSection.DIGITS_BACKWARDS, ::createFormStateForDigitsBackwards)
        val digitsState = digits.formState.fields.single() as DigitsBackwardsState
        assertEquals("4-9-3", digitsState.value.currentDigitsBackwards)
        assertFalse(digits.isValid)
        // Any recorded answer completes the step, even INCORRECT. mutateCurrentAnswer returns a
        // new value that replaces the field's value.
        assertTrue(digits.mutateFieldValue(digitsState.id, digitsState.value.mutateCurrentAnswer(DigitsBackwardsState.Data.Answer.INCORRECT)).isValid)

        val gait = load(FormSection.TANDEM_GAIT, ::createFormStateForTandemGait)
        val gaitState = gait.formState.fields.single() as TandemGaitState
        assertEquals("Trial", gaitState.value.middleContentData.first)
        assertFalse(gait.isValid)
        // One yes/no answer on the tandem gait value is enough to make the section valid.
        assertTrue(gait.mutateFieldValue(gaitState.id, gaitState.value.mutateBooleanAnswer("true")).isValid)

        // A stance is done once its 20 second timer has run out, whatever the error count.
        val stance = load(FormSection.SINGLE_LEG_STANCE, ::createFormStateForBalanceTestSection)
        val stanceState = stance.formState.fields.single() as BalanceTestState
        assertEquals(20L, stanceState.value.secondsLeft)
        // Three errors with the full 20 seconds left do not complete the stance.
        assertFalse(stance.mutateFieldValue(stanceState.id, stanceState.value.mutateErrorCount("3")).isValid)
        // This starts again from the untouched stanceState.value, so this copy has the time run
        // out and no error count set.
        assertTrue(stance.mutateFieldValue(stanceState.id, stanceState.value.mutateSecondsLeft(0)).isValid)

        val signOff = load(FormSection.SIGN_OFF, ::createFormStateForSignOffSection)
        // A 100 by 50 canvas with one line drawn from the origin, used as a filled signature.
        val signed = CanvasData(CanvasData.CanvasMetadata(100, 50, Path().apply { lineTo(40f, 20f) }))
        val withSignatures = signOff.answerAll(CanvasState::class.java, signed)
        // Signatures alone are not enough: the sign-off's choice questions must be answered too.
        assertFalse(withSignatures.isValid)
        assertTrue(withSignatures.answerAll(ChoiceState::class.java, "false").isValid)
        // Replacing the signatures with an empty CanvasData makes the section invalid even with
        // every choice answered.
        assertFalse(withSignatures.answerAll(ChoiceState::class.java, "false").answerAll(CanvasState::class.java, CanvasData()).isValid)
    }
}
