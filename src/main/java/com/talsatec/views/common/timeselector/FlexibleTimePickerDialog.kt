/*
 * Builds its whole layout in code: an optional message, a TimePicker, a hidden red error line, and
 * cancel and confirm buttons. The picker writes each change into a private copy of the starting
 * calendar and reports it to the time-changed listener. That listener can react with
 * showErrorMessage or disableButtonConfirm. Confirm passes the calendar and its formatted text to
 * onTimeSet without dismissing. The cancel button, and back when no back listener is set, reach
 * onCancel through the cancel listener.
 */
package com.talsatec.views.common.timeselector

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A time picker dialog with a message, an error line and a confirm button that the caller can
 * disable while the picked time is not acceptable. Cancel, back and confirm are reported to the
 * listeners; the caller dismisses the dialog.
 */
class FlexibleTimePickerDialog(
    context: Context,
    message: String?,
    buttonLabel: String?,
    initialTime: Calendar,
    private val is24HourView: Boolean,
) : Dialog(context) {

    interface OnTimeSetListener {
        fun onTimeSet(dialog: FlexibleTimePickerDialog?, time: Calendar?, timeString: String?)
        fun onCancel(dialog: FlexibleTimePickerDialog?)
    }

    fun interface OnBackPressedListener {
        fun onBackPressed(dialog: FlexibleTimePickerDialog?)
    }

    fun interface OnTimeChangedListener {
        fun onTimeChanged(dialog: FlexibleTimePickerDialog?, time: Calendar?)
    }

    /**
     * Cloned, so picker changes never touch the caller's calendar; the same instance goes to every
     * listener, so a listener that keeps it sees later changes.
     */
    private val time: Calendar = initialTime.clone() as Calendar
    private val errorView = TextView(context)
    private val confirmButton = Button(context)
    private var onTimeSetListener: OnTimeSetListener? = null
    private var onBackPressedListener: OnBackPressedListener? = null
    private var onTimeChangedListener: OnTimeChangedListener? = null

    init {
        // 16 dp in pixels, truncated; for example 32 px at density 2.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // A null or empty message adds no view, so the picker sits at the top.
        if (!message.isNullOrEmpty()) {
            root.addView(TextView(context).apply {
                text = message
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
        }
        val picker = TimePicker(context).apply {
            setIs24HourView(is24HourView)
            // The picker opens at the calendar's hour of day and minute; the date and seconds stay
            // as given and are carried through unchanged.
            hour = time[Calendar.HOUR_OF_DAY]
            minute = time[Calendar.MINUTE]
            setOnTimeChangedListener { _, hourOfDay, minute ->
                time[Calendar.HOUR_OF_DAY] = hourOfDay
                time[Calendar.MINUTE] = minute
                // Called after every picker change, so validation can switch the error line and
                // the confirm button as the user picks.
                onTimeChangedListener?.onTimeChanged(this@FlexibleTimePickerDialog, time)
            }
        }
        root.addView(picker)
        // Hidden until showErrorMessage; GONE rather than invisible, so it takes no space.
        errorView.setTextColor(Color.RED)
        errorView.visibility = View.GONE
        root.addView(errorView)

        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            setText(android.R.string.cancel)
            // cancel() runs the cancel listener set at the end of init, which reports onCancel,
            // and then the dialog is dismissed.
            setOnClickListener { cancel() }
        })
        // A null label falls back to the platform's OK string.
        confirmButton.text = buttonLabel ?: context.getString(android.R.string.ok)
        confirmButton.setOnClickListener {
            // Does not dismiss; the listener decides. A disabled button gets no clicks, so
            // disableButtonConfirm stops this call.
            onTimeSetListener?.onTimeSet(this, time, formatTime())
        }
        buttons.addView(confirmButton)
        root.addView(buttons)
        setContentView(root)
        // The cancel button, and a back press without a back listener, both end here and report
        // onCancel.
        setOnCancelListener { onTimeSetListener?.onCancel(this) }
    }

    fun setOnTimeSetListener(listener: OnTimeSetListener?) {
        onTimeSetListener = listener
    }

    fun setOnBackPressedListener(listener: OnBackPressedListener?) {
        onBackPressedListener = listener
    }

    fun setOnTimeChangedListener(listener: OnTimeChangedListener?) {
        onTimeChangedListener = listener
    }

    fun showErrorMessage(message: String?) {
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }

    fun hideErrorMessage() {
        errorView.visibility = View.GONE
    }

    fun enableButtonConfirm() {
        confirmButton.isEnabled = true
    }

    fun disableButtonConfirm() {
        confirmButton.isEnabled = false
    }

    /**
     * A back listener replaces the default, so back then neither cancels nor reports onCancel;
     * without one, the default cancel leads to onCancel.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val listener = onBackPressedListener
        if (listener != null) listener.onBackPressed(this) else super.onBackPressed()
    }

    /**
     * Uses the default locale: 14:05 gives 14:05 in 24-hour mode and 2:05 followed by the locale's
     * PM marker otherwise.
     */
    private fun formatTime(): String =
        SimpleDateFormat(if (is24HourView) "HH:mm" else "h:mm a", Locale.getDefault()).format(time.time)
}
