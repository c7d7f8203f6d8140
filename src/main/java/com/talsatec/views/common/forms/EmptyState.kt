/*
 * A vertical LinearLayout that centres a single grey text line, defaulting to a "no questions"
 * message. Callers can replace the message with `setText`.
 */
package com.talsatec.views.common.forms

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talsatec.views.common.R

/**
 * Centred text shown in place of a form that has nothing to fill in.
 */
class EmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults: the `empty_state_no_questions` string, grey, 16sp and centred, so an EmptyState
     * taken straight from XML already shows a message.
     */
    private val textView = TextView(context).apply {
        setText(R.string.empty_state_no_questions)
        setTextColor(Color.GRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Full width with centred text centres the message horizontally, and the layout's own
        // gravity centres it vertically.
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Replaces the default message and leaves the styling unchanged.
     */
    fun setText(text: CharSequence) {
        textView.text = text
    }
}
