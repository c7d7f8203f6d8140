/*
 * Checks the numeric range question layout on Robolectric. A question from rpeQuestion is
 * rendered, and the test reaches its child views by position: the row of value buttons at index 1
 * and the label text at index 2. Picking a value, by a click or by select, is expected to set the
 * answer, show that value's label and call the change callback once per pick.
 */
package com.talsatec.views.common.report.layout

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.report.model.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumericRangeQuestionLayoutTest {

    /**
     * Builds a required question with the range 0 to 10 in steps of 1 and one label per value,
     * from label 0 to label 10. The id is the string -111, and the test expects it back as the
     * number -111 in the answer.
     */
    private fun rpeQuestion() = Question().apply {
        id = "-111"
        name = "RPE"
        required = true
        type = QuestionType().apply {
            minimum = 0
            maximum = 10
            step = 1
            fieldType = "numeric_range"
            labels = (0..10).map { "label $it" }.toMutableList()
        }
    }

    @Test
    fun pickingAValueGivesItsAnswerAndLabelExceptHiddenEnds() {
        // Collects every answer passed to the change callback, so the test can count the picks.
        val changes = mutableListOf<Answer<*, *>?>()
        val layout = NumericRangeQuestionLayout(
            ApplicationProvider.getApplicationContext(), rpeQuestion(), false, true
        ) { _, answer -> changes.add(answer) }
        val row = layout.getChildAt(1) as LinearLayout
        val label = layout.getChildAt(2) as TextView

        assertNull(layout.answer)
        assertEquals(11, row.childCount)

        // Values start at 0 with step 1, so the button at index 7 stands for value 7.
        row.getChildAt(7).performClick()
        assertEquals(-111, layout.answer?.questionId)
        assertEquals(7, layout.answer?.value)
        assertEquals("label 7", label.text.toString())

        // 10 is the top end of the range. Its label is expected to be blank even though labels has
        // a label 10 entry.
        layout.select(10)
        assertEquals(10, layout.answer?.value)
        assertEquals("", label.text.toString())
        // One change comes from the click and one from select, so building the layout is expected
        // to send none.
        assertEquals(2, changes.size)
    }

    @Test
    fun aStepAboveOneStillOffersTheTopValue() {
        // With step 2 the values are 0, 2, 4, 6, 8 and 10, which makes six buttons.
        val question = rpeQuestion().apply { type.step = 2 }
        val layout = NumericRangeQuestionLayout(ApplicationProvider.getApplicationContext(), question, false, true) { _, _ -> }

        assertEquals(6, (layout.getChildAt(1) as LinearLayout).childCount)
        // The answer 10 fits select taking a button position rather than a value: position 5 of 0,
        // 2, 4, 6, 8, 10 holds 10.
        layout.select(5)
        assertEquals(10, layout.answer?.value)
    }
}
