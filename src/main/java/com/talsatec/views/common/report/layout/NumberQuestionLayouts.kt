package com.talsatec.views.common.report.layout

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question

/**
 * A number typed into a text field. The answer is the parsed number (null while the field is
 * empty or not a number); when the question has bounds, an answer outside them is not valid.
 */
@SuppressLint("ViewConstructor")
abstract class NumberQuestionLayout<V : Number>(
    context: Context,
    question: Question,
    private val listener: OnAnswerChangedListener?,
    inputType: Int,
) : QuestionLayout(context, question) {

    protected val editText = EditText(context)

    protected abstract fun parse(text: String): V?

    override val answer: Answer<String, V>?
        get() = parse(editText.text.toString().trim())?.let { Answer(question.id, it) }

    init {
        addView(createTitleView())
        editText.inputType = inputType
        editText.hint = question.description
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = notifyAnswerChanged(listener)
        })
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun isValidationNeeded(): Boolean = question.type.minimum != null || question.type.maximum != null

    override fun hasValidAnswer(): Boolean {
        val value = answer?.value?.toDouble() ?: return true
        val minimum = question.type.minimum
        val maximum = question.type.maximum
        return (minimum == null || value >= minimum) && (maximum == null || value <= maximum)
    }

    fun setText(text: String) = editText.setText(text)
}

@SuppressLint("ViewConstructor")
class IntegerQuestionLayout(
    context: Context,
    question: Question,
    listener: OnAnswerChangedListener?,
) : NumberQuestionLayout<Int>(context, question, listener, InputType.TYPE_CLASS_NUMBER) {
    override fun parse(text: String): Int? = text.toIntOrNull()
}

@SuppressLint("ViewConstructor")
class DoubleQuestionLayout(
    context: Context,
    question: Question,
    listener: OnAnswerChangedListener?,
) : NumberQuestionLayout<Double>(
    context,
    question,
    listener,
    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
) {
    override fun parse(text: String): Double? = text.replace(',', '.').toDoubleOrNull()
}
