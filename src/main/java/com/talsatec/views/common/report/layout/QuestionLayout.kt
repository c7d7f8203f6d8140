package com.talsatec.views.common.report.layout

import android.content.Context
import android.widget.LinearLayout
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question

/**
 * A view asking one [question]. [answer] is null until the question is answered.
 */
abstract class QuestionLayout(
    context: Context,
    @JvmField val question: Question,
) : LinearLayout(context) {

    abstract val answer: Answer<*, *>?

    fun isRequired(): Boolean = question.required

    open fun isValidationNeeded(): Boolean = false

    open fun hasValidAnswer(): Boolean = true

    /**
     * Told each time the answer of a layout changes.
     */
    fun interface OnAnswerChangedListener {
        fun onAnswerChanged(layout: QuestionLayout, answer: Answer<*, *>?)
    }
}
