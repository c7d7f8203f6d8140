/*
 * Builds question layouts through QuestionLayoutFactory from a Question whose field type and
 * bounds vary, then sets text or answers and reads answer, isValidationNeeded and hasValidAnswer.
 * The tests show how the field type and isIntegerOnly pick the layout class, and how parsing and
 * bounds decide the answer.
 */
package com.talsatec.views.common.report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talsatec.views.common.report.layout.BooleanQuestionLayout
import com.talsatec.views.common.report.layout.DoubleQuestionLayout
import com.talsatec.views.common.report.layout.IntegerQuestionLayout
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.report.model.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionLayoutFactoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val factory = QuestionLayoutFactory()

    /**
     * Only the field type and the block's settings change between questions; id and name are
     * fixed.
     */
    private fun question(fieldType: String, block: QuestionType.() -> Unit = {}) = Question().apply {
        id = "702"
        name = "Hours slept"
        type = QuestionType().apply {
            this.fieldType = fieldType
            block()
        }
    }

    private fun layout(question: Question) = factory.getQuestionLayout(context, question, false, false, null)

    @Test
    fun numbersAreAnsweredOnlyWhenParsedAndValidOnlyWithinTheBounds() {
        val integer = layout(question("number") { isIntegerOnly = true; minimum = 0; maximum = 16 }) as IntegerQuestionLayout
        assertNull(integer.answer)
        integer.setText("17")
        // Out-of-range input still parses, so answer holds 17 while hasValidAnswer stays false
        // against the maximum of 16.
        assertEquals(17, integer.answer?.value)
        assertTrue(integer.isValidationNeeded())
        assertFalse(integer.hasValidAnswer())
        integer.setText("8")
        assertTrue(integer.hasValidAnswer())
        integer.setText("8.5")
        // Text that does not parse as an integer clears the answer instead of keeping the last
        // valid 8.
        assertNull(integer.answer)

        val decimal = layout(question("number")) as DoubleQuestionLayout
        // A comma is accepted as the decimal separator, giving 72.5.
        decimal.setText("72,5")
        assertEquals(72.5, decimal.answer?.value)
        // With no bounds set, the decimal needs no validation.
        assertFalse(decimal.isValidationNeeded())
    }

    @Test
    fun yesIsOneNoIsZeroAndUnknownTypesGetNoLayout() {
        val yesNo = layout(question("boolean")) as BooleanQuestionLayout
        assertNull(yesNo.answer)
        yesNo.setAnswer(true)
        assertEquals(BooleanQuestionLayout.YES, yesNo.answer?.value)
        yesNo.setAnswer(false)
        assertEquals(BooleanQuestionLayout.NO, yesNo.answer?.value)

        // A field type the factory does not handle gives null rather than a layout.
        assertNull(layout(question("free_text")))
    }
}
