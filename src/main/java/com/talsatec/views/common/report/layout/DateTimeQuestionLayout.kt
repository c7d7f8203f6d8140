package com.talsatec.views.common.report.layout

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.Button
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.timeselector.util.CurrentTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * A date and time, starting at now; tapping the button picks a date, then a time. The answer is
 * the picked moment as ISO-8601 text with the device's offset, e.g. "2023-09-05T18:30:00+01:00".
 */
@SuppressLint("ViewConstructor")
class DateTimeQuestionLayout(
    context: Context,
    question: Question,
    currentTime: CurrentTime,
    private val listener: OnAnswerChangedListener? = null,
) : QuestionLayout(context, question) {

    private val calendar: Calendar = currentTime.currentCalendar.apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private val button = Button(context)

    override val answer: Answer<String, String>
        get() = Answer(question.id, isoText())

    init {
        addView(createTitleView())
        button.setOnClickListener { pickDate() }
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        updateButton()
    }

    /**
     * Sets the answer to the given moment, as the pickers do.
     */
    fun setDateTime(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
        calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0)
        updateButton()
        notifyAnswerChanged(listener)
    }

    private fun pickDate() {
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                setDateTime(year, month, day, hour, minute)
            }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], DateFormat.is24HourFormat(context)).show()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    private fun updateButton() {
        button.text = DateFormat.getMediumDateFormat(context).format(calendar.time) + "  " +
            DateFormat.getTimeFormat(context).format(calendar.time)
    }

    private fun isoText(): String =
        ZonedDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault())
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
