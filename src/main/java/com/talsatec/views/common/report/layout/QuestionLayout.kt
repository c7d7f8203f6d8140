package com.talsatec.views.common.report.layout

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsatec.views.common.report.AnswerCollectionReceiver
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question

/**
 * A view asking one [question]. [answer] is null until the question is answered. Each change of
 * the answer is told to the listener and broadcast as a collection request
 * ([AnswerCollectionReceiver]), so the screen re-checks whether the form can be sent.
 */
abstract class QuestionLayout(
    context: Context,
    @JvmField var question: Question,
) : LinearLayout(context) {

    abstract val answer: Answer<*, *>?

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
    }

    fun isRequired(): Boolean = question.required

    open fun isValidationNeeded(): Boolean = false

    open fun hasValidAnswer(): Boolean = true

    protected fun notifyAnswerChanged(listener: OnAnswerChangedListener?) {
        listener?.onAnswerChanged(this, answer)
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(AnswerCollectionReceiver.Action.START_COLLECTION))
    }

    /**
     * The question's name (with its unit, if any) as a heading.
     */
    protected fun createTitleView(): TextView = TextView(context).apply {
        text = question.unit?.takeIf { it.isNotEmpty() }?.let { "${question.name} ($it)" } ?: question.name
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTypeface(typeface, Typeface.BOLD)
    }

    protected fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Told each time the answer of a layout changes.
     */
    fun interface OnAnswerChangedListener {
        fun onAnswerChanged(layout: QuestionLayout, answer: Answer<*, *>?)
    }
}
