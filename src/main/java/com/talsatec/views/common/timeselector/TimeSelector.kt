package com.talsatec.views.common.timeselector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.talsatec.views.common.R
import com.talsatec.views.common.timeselector.util.CurrentTime
import com.talsatec.views.common.timeselector.util.CurrentTimeImpl
import java.util.Calendar

/**
 * Base of the time selector views: lays out the subclass's views ([initLayout]) and builds the
 * time picker dialogs they open.
 */
abstract class TimeSelector : LinearLayout {

    protected var mTextViewMessage: TextView? = null
    /**
     * Tests may replace this with a fixed clock.
     */
    protected var mCurrentTime: CurrentTime = CurrentTimeImpl()

    /** Shown in the dialog when the picked time is not acceptable; a format taking the maximum hours. */
    protected var dialogErrorMessage: String? = context.getString(R.string.time_selector_error_max_duration)

    constructor(context: Context?) : super(context) {
        // Runs before the subclass's own property initializers, so initLayout must not rely on
        // them.
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    /**
     * This constructor does not call initLayout.
     */
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun initLayout()

    /**
     * Builds and shows a time picker dialog opened at [calendar]'s time.
     */
    protected fun buildTimePickerDialog(
        message: String?,
        buttonLabel: String?,
        calendar: Calendar,
        is24HourView: Boolean,
    ): FlexibleTimePickerDialog =
        FlexibleTimePickerDialog(context, message, buttonLabel, calendar, is24HourView).also { it.show() }

    protected fun setFontFamily(textView: TextView?) {
        // Looked up by family name; the platform falls back to its default when the name is
        // unknown.
        textView?.typeface = Typeface.create(FONT_FAMILY, Typeface.NORMAL)
    }

    /**
     * The message line is shown only when it has text.
     */
    protected fun setupTextViewMessage() {
        mTextViewMessage?.let {
            setFontFamily(it)
            // Visibility is set only here, so call this again after changing the text.
            it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The string attribute at [index], or the string [defaultValue] when the attribute is not set.
     */
    protected fun checkStringField(attrArray: TypedArray, index: Int, @StringRes defaultValue: Int): String =
        attrArray.getString(index) ?: context.getString(defaultValue)

    companion object {
        private const val FONT_FAMILY = "sans-serif"

        // A color resource id, not a color value; it must be resolved before use.
        protected const val DEFAULT_TEXT_COLOR = android.R.color.black
    }
}
