package com.talsatec.views.common.report.layout

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question

/**
 * A yes/no question. The answer is 1 for yes and 0 for no, null until one is picked.
 */
@SuppressLint("ViewConstructor")
class BooleanQuestionLayout(
    context: Context,
    question: Question,
    private val listener: OnAnswerChangedListener?,
) : QuestionLayout(context, question) {

    private val yes = RadioButton(context).apply { setText(com.talsatec.resources.android.R.string.boolean_state_yes) }
    private val no = RadioButton(context).apply { setText(com.talsatec.resources.android.R.string.boolean_state_no) }

    override val answer: Answer<String, Int>?
        get() = when {
            yes.isChecked -> Answer(question.id, YES)
            no.isChecked -> Answer(question.id, NO)
            else -> null
        }

    init {
        addView(createTitleView())
        val group = RadioGroup(context).apply { orientation = HORIZONTAL }
        yes.id = generateViewId()
        no.id = generateViewId()
        group.addView(yes)
        group.addView(no)
        group.setOnCheckedChangeListener { _, _ -> notifyAnswerChanged(listener) }
        addView(group)
    }

    fun setAnswer(isYes: Boolean) {
        if (isYes) yes.isChecked = true else no.isChecked = true
    }

    companion object {
        const val YES = 1
        const val NO = 0
    }
}
