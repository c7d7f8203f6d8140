/*
 * Tests the state rules of a form section: a condition that shows one question only while another
 * answer matches, validation of required and ranged number answers, counts of countable answers,
 * and storage of repeatable answers by position. Every test starts from the shared section and
 * chains mutate calls on it, then asserts on the visibility, validity, counts or serialized map of
 * the returned section.
 */
package com.talsatec.feature.forms.ui.model.section

import com.talsatec.feature.forms.data.db.model.FieldSerializationKey
import com.talsatec.feature.forms.ui.model.section.states.BooleanState
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import com.talsatec.feature.forms.ui.model.section.states.NumberState
import com.talsatec.feature.forms.ui.model.section.states.TextState
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormStateRulesTest {

    private val section = StateSection(
        tag = "vitals",
        elements = listOf(
            BooleanState("fit_to_train", 1, "Fit to train", optional = false, counted = true),
            TextState("unfit_reason", 2, "Why not", optional = false),
            NumberState("heart_rate", 3, "Heart rate", min = 30.0, max = 220.0, optional = false, counted = true),
            TextState("notes", 4, "Notes", repeatable = true),
        ),
        conditions = listOf(
            StateCondition("unfit_reason", listOf("fit_to_train"), StateCondition.Type.EQUAL, false)
        ),
        id = 10,
    ).mutateValidatedConditions()

    /**
     * Throws if no element has this tag, or if the element is not a FieldState.
     */
    private fun StateSection.field(tag: String) = elements.first { it.tag == tag } as FieldState<*>

    @Test
    fun conditionsShowTheirQuestionOnlyWhileMetAndDropItsHiddenAnswer() {
        assertFalse(section.field("unfit_reason").visible)

        // Answering false meets the EQUAL condition, so the reason question shows and can take an
        // answer.
        val unfit = section.mutateStateValue("fit_to_train", false).mutateStateValue("unfit_reason", "knee")
        assertTrue(unfit.field("unfit_reason").visible)
        assertEquals(JsonPrimitive("knee"), unfit.serializeAll()[FieldSerializationKey("unfit_reason")])

        val fitAgain = unfit.mutateStateValue("fit_to_train", true)
        assertFalse(fitAgain.field("unfit_reason").visible)
        // With the condition no longer met, the serialized map holds no value for the hidden
        // answer. Either a missing key or a null value passes assertNull.
        assertNull(fitAgain.serializeAll()[FieldSerializationKey("unfit_reason")])
    }

    @Test
    fun requiredAndTypedAnswersAreValidatedAndErrorsShowOnlyUpToTheLastAnswer() {
        val fit = section.mutateStateValue("fit_to_train", true)
        // With fit_to_train answered, the required heart_rate is still empty, so the section is
        // invalid.
        assertFalse(fit.elements.isEveryQuestionValid())
        // "abc" is not a number and 300 is above max 220, so both fail; 72 is inside 30..220 and
        // passes.
        listOf("abc" to false, "300" to false, "72" to true).forEach { (heartRate, valid) ->
            assertEquals(heartRate, valid, fit.mutateStateValue("heart_rate", heartRate).elements.isEveryQuestionValid())
        }

        // fit_to_train is the last valid answer. Elements up to it are marked validated and so
        // show their errors, while heart_rate after it stays unmarked.
        val validated = StateSection(tag = "vitals", elements = toValidatedElementsUpToLastValid(fit.elements), id = 10)
        assertTrue(validated.field("fit_to_train").validated)
        assertFalse(validated.field("heart_rate").validated)
    }

    @Test
    fun countsFollowAnswersAndRepeatedAnswersKeepTheirPositions() {
        assertEquals(2, countQuestionsCountable(section.elements))
        // Nothing is answered yet, so neither counted question is valid.
        assertEquals(0, countQuestionsValid(section.elements))
        val answered = section.mutateStateValue("fit_to_train", true).mutateStateValue("heart_rate", 80)
        // true and 80 (inside 30..220) make both counted questions valid.
        assertEquals(2, answered.elements.countQuestionsValid())
        // 10 is below min 30, so only fit_to_train stays valid: 1.
        assertEquals(1, answered.mutateStateValue("heart_rate", 10).elements.countQuestionsValid())

        // Adds a slot to notes so that position 1 exists for the second answer.
        val repeated = answered.mutateAddRepeatable("notes")
            .mutateStateValue("notes", "first", 0)
            .mutateStateValue("notes", "second", 1)
        val stored = repeated.serializeAll().filterKeys { it.elementTag == "notes" }
        // Each repeated answer is keyed by its tag and its position, 0 and 1.
        assertEquals(setOf(FieldSerializationKey("notes", 0, "notes"), FieldSerializationKey("notes", 1, "notes")), stored.keys)

        // Deleting position 0 moves "second" down to the only remaining slot.
        val afterDelete = repeated.mutateDeleteRepeatable("notes", 0)
        assertEquals(listOf("second"), afterDelete.field("notes").values)
        // Round trip through the stored form: null values are skipped and each JSON value becomes
        // its string. Loading them into the fresh section restores both note positions and
        // heart_rate as "80".
        val restored = section.mutateDeserializeAll(repeated.serializeAll().mapNotNull { (key, json) -> json?.let { key to it.toString() } }.toMap())
        assertEquals(listOf("first", "second"), restored.field("notes").values)
        assertEquals("80", restored.field("heart_rate").value)
    }
}
