package com.talsatec.views.common.report.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsatec.views.common.report.ColourRangeGenerator
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question

/**
 * A row of coloured boxes, one per value of the question's range (e.g. RPE 0..10), with the
 * question name above and the label of the picked value below. Tapping a box picks its value.
 * [isNeutralColorScale] draws every box grey; [hideBestWorstLabels] leaves out the labels of the
 * lowest and highest values.
 */
@SuppressLint("ViewConstructor")
class NumericRangeQuestionLayout(
    context: Context,
    question: Question,
    isNeutralColorScale: Boolean,
    private val hideBestWorstLabels: Boolean,
    private val listener: OnAnswerChangedListener?,
) : QuestionLayout(context, question) {

    private val values = ArrayList<Int>()
    private val colours = ColourRangeGenerator.generateColorsAndLabels(question, values, isNeutralColorScale)
    private val boxes = ArrayList<TextView>()
    private val labelView = TextView(context)
    private var selectedIndex: Int? = null

    override val answer: Answer<Int, Int>?
        get() = selectedIndex?.let { Answer(question.id.toInt(), values[it]) }

    init {
        addView(createTitleView().apply { gravity = Gravity.CENTER }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        values.forEachIndexed { index, value ->
            val box = TextView(context).apply {
                text = value.toString()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setBackgroundColor(ContextCompat.getColor(context, colours[index]))
                setOnClickListener { select(index) }
            }
            boxes.add(box)
            row.addView(box, LayoutParams(0, dp(56), 1f).apply { setMargins(dp(2), 0, dp(2), 0) })
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })

        labelView.gravity = Gravity.CENTER
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(12)
        })
    }

    /**
     * Picks the value at [index] of the range, as a tap on its box does.
     */
    fun select(index: Int) {
        selectedIndex = index
        boxes.forEachIndexed { i, box -> box.alpha = if (i == index) 1f else UNSELECTED_ALPHA }
        labelView.text = labelFor(index)
        notifyAnswerChanged(listener)
    }

    private fun labelFor(index: Int): String {
        if (hideBestWorstLabels && (index == 0 || index == values.lastIndex)) return ""
        return question.type?.labels?.getOrNull(index).orEmpty()
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
    }
}
