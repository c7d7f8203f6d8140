/*
 * Maps a question's numeric scale to a list of colour resource ids and fills a caller's list with
 * the value each colour stands for, in the same order. The Question overload reads minimum,
 * maximum, step and inversion from the question's type and hands them to the range overload, which
 * does all the work. A scale is either all grey, or graded from green to red with a leading grey
 * entry when it starts at zero.
 */
package com.talsatec.views.common.report

import com.talsatec.views.common.R
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.report.model.QuestionType

private val AVAILABLE_COLOURS = listOf(
        R.color.level_green, R.color.level_yellow, R.color.level_orange, R.color.level_red
)

object ColourRangeGenerator {

    // Returns an empty list and leaves targetLabelList untouched when the question or its type is
    // null.
    @JvmStatic
    fun generateColorsAndLabels(question: Question?, targetLabelList: MutableList<Int>, isNeutralColorScale: Boolean): List<Int> {
        val questionType = question?.type
        return if (questionType != null) generateColorsAndLabels(questionType.minimum, questionType.maximum, questionType.step, questionType.isInvert, targetLabelList, isNeutralColorScale) else emptyList()
    }

    // Index i of the result colours the label appended at the same index; targetLabelList is
    // appended to, never cleared first.
    @JvmStatic
    fun generateColorsAndLabels(minimumIn: Int?, maximumIn: Int?, stepIn: Int, invertColors: Boolean, targetLabelList: MutableList<Int>, isNeutralColorScale: Boolean): ArrayList<Int> {
        var step: Int = stepIn
        val colorList = ArrayList<Int>()
        // A zero or negative step would make the progressions below invalid, so it is forced to 1.
        if (step <= 0) {
            step = 1
        }
        // Null bounds count as 0 and negatives are made positive, so -5..5 becomes 5..5.
        var minimum = Math.abs(minimumIn ?: 0)
        val maximum = Math.abs(maximumIn ?: 0)
        // Count of whole values in the scale, e.g. 0..10 gives 11.
        val range = maximum + 1 - minimum

        if (isNeutralColorScale) {
            // One grey entry per stepped value; if minimum exceeds maximum nothing is added, and
            // inversion is not applied.
            for (position in minimum..maximum step step) {
                colorList.add(R.color.level_single_color_grey)
                targetLabelList.add(position)
            }

            return colorList
        } else {
            // The division is done in floating point, so ceil rounds up: range 11 with step 3 gives
            // 4.
            var colorCount = Math.ceil(range.toDouble() / step).toInt()
            //We colour the zero value in grey
            if (minimum == 0) {
                // Zero is labelled and coloured grey, then skipped, so the graded colours start
                // one step later: 0..10 step 1 gives grey for 0 and ten graded entries for 1..10.
                colorList.add(R.color.level_grey)
                targetLabelList.add(minimum)
                minimum += step
                colorCount--
            }
            // How far through the four-colour palette each entry advances; only the dynamic branch
            // reads it.
            val colorDifference = AVAILABLE_COLOURS.size.toFloat() / colorCount.toFloat()
            when (colorCount) {
                // Three entries take green, yellow and red, skipping orange, e.g. 1..3 step 1.
                3 -> {
                    colorList.add(AVAILABLE_COLOURS[0])
                    targetLabelList.add(minimum)
                    colorList.add(AVAILABLE_COLOURS[1])
                    targetLabelList.add(minimum + step)
                    colorList.add(AVAILABLE_COLOURS[3])
                    targetLabelList.add(minimum + 2 * step)
                }
                // Ten entries get a fixed spread of three green, two yellow, two orange and three
                // red, the shape a 0..10 scale has after its grey zero.
                10 -> {
                    var startValue = minimum
                    colorList.add(AVAILABLE_COLOURS[0])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[0])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[0])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[1])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[1])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[2])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[2])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[3])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[3])
                    targetLabelList.add(startValue)
                    startValue += step
                    colorList.add(AVAILABLE_COLOURS[3])
                    targetLabelList.add(startValue)
                }
                else -> {
                    //This is all other cases dynamic
                    var counter = 1
                    // Truncating the running selector picks the palette index: five entries
                    // advance by 0.8 and pick 0, 0, 1, 2, 3, while two entries pick green then
                    // orange. The last selector is about 4 minus 4/colorCount, so it stays below
                    // the palette size, and a count of zero adds nothing.
                    var colorSelector = 0.0f
                    var labelValue = minimum
                    while (counter <= colorCount) {
                        colorList.add(AVAILABLE_COLOURS[colorSelector.toInt()])
                        targetLabelList.add(labelValue)
                        labelValue += step
                        colorSelector += colorDifference
                        counter++
                    }
                }
            }
            // Only colours are reversed; labels keep ascending order, so a leading grey zero
            // colour moves to the last position.
            if (invertColors) {
                colorList.reverse()
            }
            return colorList
        }
    }
}
