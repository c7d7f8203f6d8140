/*
 * Lets the user pick a start and end time of day through two chained picker dialogs, then shows
 * the resulting duration. initLayout inflates the layout and finds the views, and setAttrs reads
 * the attributes. setupLayout then builds the DurationManager and styles the views from those
 * fields, so the two- and three-argument constructors read attributes first. Before a range exists
 * only the action text is visible: tapping it opens the start dialog, whose confirm opens the end
 * dialog, and confirming that shows the time container and duration and notifies the listener.
 * After that, each time view reopens one dialog to edit its own end of the range, and the shared
 * DurationManager holds both times and judges validity.
 */
package com.talsatec.views.common.timeselector

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsatec.resources.android.R
import com.talsatec.views.common.timeselector.util.Duration
import com.talsatec.views.common.timeselector.util.DurationManager
import java.util.Calendar

/**
 * TimeRangeSelector implementation, it allows the user to select a time range.
 * This view extends [TimeSelector]
 */
class TimeRangeSelector : TimeSelector {
    /**
     * Default limit and label resources, used when the layout attributes give none.
     */
    companion object {
        /**
         * Used as the max duration when the maxDurationInHours attribute is absent and before
         * setAttrs has run.
         */
        private const val DEFAULT_MAX_DURATION_IN_HOURS = 24

        private const val SPACE = ' '

        private val DEFAULT_DIALOG_BUTTON_LABEL_CONFIRM_START_TIME =
            R.string.kitman_views_dialog_message_next

        private val DEFAULT_DIALOG_BUTTON_LABEL_CONFIRM_END_TIME =
            R.string.kitman_views_dialog_message_done
    }

    /**
     * Holds the selected start and end times, read by the code as [hour, minute] arrays, and
     * supplies the duration string and its validity; created in setupLayout after attributes are
     * read, so it gets the configured max duration and symbols.
     */
    private lateinit var mDurationManager: DurationManager

    private var mButtonBackground: Int = 0
    /**
     * Kept apart from the manager because it is also formatted into the dialog error message;
     * setMaxDurationInHours updates both.
     */
    private var mMaxDurationInHours = DEFAULT_MAX_DURATION_IN_HOURS
    private var mDurationMessageTextSize: Float = 0f
    private var mButtonTextSize: Float = 0f
    private var mDurationMessageTextColor: Int = 0
    /**
     * Format template for the duration text; updateDurationText passes the duration string as its
     * single format argument.
     */
    private lateinit var mDurationMessageText: String
    private var mTextViewDuration: TextView? = null
    private var mTextViewAction: TextView? = null
    private var mButtonTextColor: ColorStateList? = null
    /**
     * Wraps the start time, separator and end time views; hidden in setupLayout and shown only
     * once the end dialog confirms a full range.
     */
    private var mLayoutTimeRangeContainer: ViewGroup? = null
    private var mTextViewStartTime: TextView? = null
    private var mTextViewTimeSeparator: TextView? = null
    private var mTextViewEndTime: TextView? = null
    /**
     * Text of the prompt view that is shown before any range is chosen and opens the start dialog.
     */
    private var mAction: String? = null
    private var mDialogMessageStart: String? = null
    private var mDialogMessageEnd: String? = null
    private var mDialogButtonLabelConfirmStartTime: String? = null
    private var mDialogButtonLabelConfirmEndTime: String? = null
    /**
     * Hour and minute symbols handed to the DurationManager; both must be non-empty for the
     * symbol-aware constructor to be used.
     */
    private lateinit var mDurationHourSymbol: String

    private lateinit var mDurationMinuteSymbol: String

    private var onTimeRangeChangedListener: OnTimeRangeChangedListener? = null

    constructor(context: Context?) : super(context) {
        setupLayout()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        setAttrs(attrs)
        setupLayout()
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Views are found before the attributes and styling are applied to them.
        initLayout()
        setAttrs(attrs)
        setupLayout()
    }

    private fun setupLayout() {
        mDurationManager = createDurationManager()

        setupTextViewMessage()
        setupTextViewDurationMessage()
        setupTextViewAction()
        setupTextViewEndTime()
        setupTextViewStartTime()
        setupTextViewTimeSeparator()

        // The time container stays hidden until a full range is confirmed in showSecondDialog.
        mLayoutTimeRangeContainer!!.visibility = View.GONE
    }

    /*
     * Initialization
     */

    override fun initLayout() {
        val layoutInflater = LayoutInflater.from(context)
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children become direct children of this vertical
        // view.
        layoutInflater.inflate(com.talsatec.views.common.R.layout.time_range_selector, this, true)

        mTextViewMessage = findViewById(com.talsatec.views.common.R.id.textView_message)
        mTextViewDuration = findViewById(com.talsatec.views.common.R.id.textView_duration)
        mTextViewAction = findViewById(com.talsatec.views.common.R.id.textView_action)
        mTextViewStartTime = findViewById(com.talsatec.views.common.R.id.textView_startTime)
        mTextViewTimeSeparator = findViewById(com.talsatec.views.common.R.id.textView_timeSeparator)
        mTextViewEndTime = findViewById(com.talsatec.views.common.R.id.textView_endTime)
        mLayoutTimeRangeContainer = findViewById(com.talsatec.views.common.R.id.layout_timeRangeContainer)
    }

    private fun setupTextViewTimeSeparator() {
        setFontFamily(mTextViewTimeSeparator)
        mTextViewTimeSeparator!!.setTextColor(mButtonTextColor)
        mTextViewTimeSeparator!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize)
    }

    private fun setupTextViewDurationMessage() {
        setFontFamily(mTextViewDuration)
        mTextViewDuration!!.setTextColor(mDurationMessageTextColor)
        mTextViewDuration!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDurationMessageTextSize)
        // Hidden until the first range is confirmed, but its text is filled now so it is ready
        // once shown.
        mTextViewDuration!!.visibility = View.GONE
        updateDurationText()
    }

    private fun setupTextViewAction() {
        mTextViewAction!!.visibility = View.VISIBLE
        mTextViewAction!!.text = mAction
        setupTextView(mTextViewAction)
        // The first dialog always opens at 00:00 from this prompt.
        mTextViewAction!!.setOnClickListener { showFirstDialog(0, 0) }
    }

    private fun setupTextViewStartTime() {
        // true marks this view as editing the start time, false as editing the end time.
        setOnClickListener(mTextViewStartTime, true)
        setupTextView(mTextViewStartTime)
    }

    private fun setupTextViewEndTime() {
        setOnClickListener(mTextViewEndTime, false)
        setupTextView(mTextViewEndTime)
    }

    private fun setupTextView(textView: TextView?) {
        setFontFamily(textView)
        textView!!.setTextColor(mButtonTextColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize)
        // mButtonBackground is 0 when the button_background attribute is absent.
        textView.setBackgroundResource(mButtonBackground)
    }

    /*
     * Dialogs
     */

    private fun showFirstDialog(hour: Int, minute: Int) {
        // Seeds the picker with the given hour and minute; the end dialog's back handler calls
        // this with the stored start time so the user returns to that choice.
        val calendar = mCurrentTime.currentCalendar
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        val flexibleTimePickerDialog = buildTimePickerDialog(
            mDialogMessageStart,
            mDialogButtonLabelConfirmStartTime,
            calendar,
            false
        )
        flexibleTimePickerDialog.setOnTimeSetListener(object : FlexibleTimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(
                dialog: FlexibleTimePickerDialog?,
                time: Calendar?,
                timeString: String?
            ) {
                mTextViewStartTime!!.text = timeString
                // Stores the start time, then chains straight into the end dialog; nothing is
                // reported to the listener until the end is confirmed.
                mDurationManager.setStartTime(
                    time!![Calendar.HOUR_OF_DAY],
                    time[Calendar.MINUTE]
                )
                showSecondDialog()
                dialog?.dismiss()
            }

            override fun onCancel(dialog: FlexibleTimePickerDialog?) {
                // -1, -1 marks the start time as unset.
                mDurationManager.setStartTime(-1, -1)
                dialog?.dismiss()
            }
        })
        flexibleTimePickerDialog.setOnBackPressedListener(object : FlexibleTimePickerDialog.OnBackPressedListener {
            override fun onBackPressed(dialog: FlexibleTimePickerDialog?) {
                mDurationManager.setStartTime(-1, -1)
                dialog?.dismiss()
            }
        })
    }

    private fun showSecondDialog() {
        // The end picker opens at the chosen start time, e.g. a start of 22:15 opens the end
        // picker at 22:15.
        val calendar = mCurrentTime.currentCalendar
        calendar[Calendar.HOUR_OF_DAY] = mDurationManager.startTime[0]
        calendar[Calendar.MINUTE] = mDurationManager.startTime[1]
        val flexibleTimePickerDialog = buildTimePickerDialog(
            mDialogMessageEnd,
            mDialogButtonLabelConfirmEndTime,
            calendar,
            false
        )
        flexibleTimePickerDialog.setOnTimeSetListener(object : FlexibleTimePickerDialog.OnTimeSetListener {

            override fun onTimeSet(
                dialog: FlexibleTimePickerDialog?,
                time: Calendar?,
                timeString: String?
            ) {
                mTextViewEndTime!!.text = timeString
                mDurationManager.setEndTime(
                    time!![Calendar.HOUR_OF_DAY],
                    time[Calendar.MINUTE]
                )
                // Recomputes the duration text from the newly stored end time.
                updateDurationText()

                // Update visibility of views, depending on the selected state
                // of the view
                mTextViewDuration!!.visibility = View.VISIBLE
                // The prompt is hidden for good; later edits go through the start and end views.
                mTextViewAction!!.visibility = View.GONE
                mLayoutTimeRangeContainer!!.visibility = View.VISIBLE

                notifyTimeRangeChanged()

                dialog?.dismiss()
            }

            // Only the stored times are cleared; the views keep whatever visibility and text they
            // had.
            override fun onCancel(dialog: FlexibleTimePickerDialog?) {
                // Reset start time
                mDurationManager.setStartTime(-1, -1)
                // Reset end time
                mDurationManager.setEndTime(-1, -1)
            }
        })
        flexibleTimePickerDialog.setOnTimeChangedListener(object : FlexibleTimePickerDialog.OnTimeChangedListener {
            override fun onTimeChanged(dialog: FlexibleTimePickerDialog?, time: Calendar?) {
                // Every intermediate picker value is written to the manager so isValidDuration
                // reflects the time currently shown.
                mDurationManager.setEndTime(
                    time!![Calendar.HOUR_OF_DAY],
                    time[Calendar.MINUTE]
                )
                if (!mDurationManager.isValidDuration) {
                    if (dialog != null) {
                        // The error text receives mMaxDurationInHours as its format argument (24
                        // by default), and confirm stays disabled while the duration is invalid.
                        dialog.showErrorMessage(
                            dialogErrorMessage?.let { String.format(it, mMaxDurationInHours) }
                        )
                    }
                    dialog?.disableButtonConfirm()
                } else {
                    dialog?.hideErrorMessage()
                    dialog?.enableButtonConfirm()
                }
            }
        })
        flexibleTimePickerDialog.setOnBackPressedListener(object : FlexibleTimePickerDialog.OnBackPressedListener {
            override fun onBackPressed(dialog: FlexibleTimePickerDialog?) {
                dialog?.dismiss()
                // Back reopens the start picker at the stored start time instead of clearing it.
                showFirstDialog(
                    mDurationManager.startTime[0],
                    mDurationManager.startTime[1]
                )
            }
        })
        // Confirm starts disabled because the picker opens at the start time, and only a time
        // change runs the check that enables it.
        flexibleTimePickerDialog.disableButtonConfirm()
    }

    private fun notifyTimeRangeChanged() {
        // Sends the manager's arrays together with the text shown in the two time views, which
        // hold the picker's formatted time strings.
        onTimeRangeChangedListener?.onTimeRangeChanged(
            mDurationManager.startTime,
            mDurationManager.endTime,
            mTextViewStartTime!!.text.toString(),
            mTextViewEndTime!!.text.toString()
        )
    }

    /*
     * UI
     */

    private fun setAttrs(attrs: AttributeSet) {
        // The fallback text size in pixels is taken from a plain TextView in this context and used
        // when either size attribute is absent.
        val defaultFontSizeInPx = TextView(context).textSize.toInt()

        val attrArray = context.obtainStyledAttributes(
            attrs,
            com.talsatec.views.common.R.styleable.TimeRangeSelector
        )

        // Required attribute: the !! throws if durationMessage_text is not set.
        mDurationMessageText =
            attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_durationMessage_text)!!
        mDurationMessageTextSize = attrArray
            .getDimensionPixelSize(
                com.talsatec.views.common.R.styleable.TimeRangeSelector_durationMessage_textSize,
                defaultFontSizeInPx
            ).toFloat()
        mDurationMessageTextColor = attrArray.getColor(
            com.talsatec.views.common.R.styleable.TimeRangeSelector_durationMessage_textColor,
            ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
        )
        mButtonTextSize = attrArray
            .getDimensionPixelSize(
                com.talsatec.views.common.R.styleable.TimeRangeSelector_button_textSize,
                defaultFontSizeInPx
            ).toFloat()
        // When no color is given, a single-color state list of the default text color is used.
        mButtonTextColor =
            attrArray.getColorStateList(com.talsatec.views.common.R.styleable.TimeRangeSelector_button_textColor)
                ?: ColorStateList.valueOf(ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))
        mButtonBackground = attrArray
            .getResourceId(com.talsatec.views.common.R.styleable.TimeRangeSelector_button_background, 0)
        mAction = attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_action)
        // Both symbol attributes are required and throw through !! when missing.
        mDurationHourSymbol =
            attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_durationHour_symbol)!!
        mDurationMinuteSymbol =
            attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_durationMinute_symbol)!!

        setDialogAttrs(attrArray)

        // Read before the manager exists, so createDurationManager, called afterwards from
        // setupLayout, uses this limit.
        mMaxDurationInHours = attrArray
            .getInt(
                com.talsatec.views.common.R.styleable.TimeRangeSelector_maxDurationInHours,
                DEFAULT_MAX_DURATION_IN_HOURS
            )

        // Recycled only after setDialogAttrs, which reads from the same array.
        attrArray.recycle()
    }

    private fun setDialogAttrs(attrArray: TypedArray) {
        mDialogMessageStart =
            attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_dialog_messageStart)
        mDialogMessageEnd =
            attrArray.getString(com.talsatec.views.common.R.styleable.TimeRangeSelector_dialog_messageEnd)
        // checkStringField gets the default label resource id along with the attribute index.
        mDialogButtonLabelConfirmStartTime = checkStringField(
            attrArray,
            com.talsatec.views.common.R.styleable.TimeRangeSelector_dialogButtonLabel_confirmStartTime,
            DEFAULT_DIALOG_BUTTON_LABEL_CONFIRM_START_TIME
        )
        mDialogButtonLabelConfirmEndTime = checkStringField(
            attrArray,
            com.talsatec.views.common.R.styleable.TimeRangeSelector_dialogButtonLabel_confirmEndTime,
            DEFAULT_DIALOG_BUTTON_LABEL_CONFIRM_END_TIME
        )
    }

    /**
     * Routes a time to the start (isWentToBedTime true) or the end of the range. Live picker
     * changes and restores pass false for updateDurationMessage, so the visible duration changes
     * only on confirm.
     */
    private fun setTimeOnDurationManager(
        hour: Int,
        minute: Int,
        isWentToBedTime: Boolean,
        updateDurationMessage: Boolean
    ) {
        if (isWentToBedTime) {
            mDurationManager.setStartTime(hour, minute)
        } else {
            mDurationManager.setEndTime(hour, minute)
        }
        if (updateDurationMessage) {
            updateDurationText()
        }
    }

    private fun setOnClickListener(textView: TextView?, isWentToBedTime: Boolean) {
        textView!!.setOnClickListener {
            // Captures the times from before the dialog opens. The cancel and back handlers below
            // refer to this array; the Calendar parameter named time shadows it only inside
            // onTimeSet and onTimeChanged.
            val time = if (isWentToBedTime) mDurationManager.startTime else mDurationManager.endTime
            val calendar = mCurrentTime.currentCalendar
            calendar[Calendar.HOUR_OF_DAY] = time[0]
            calendar[Calendar.MINUTE] = time[1]
            // Both edit dialogs use the end-time confirm label.
            val flexibleTimePickerDialog = buildTimePickerDialog(
                if (isWentToBedTime) mDialogMessageStart else mDialogMessageEnd,
                mDialogButtonLabelConfirmEndTime,
                calendar,
                false
            )
            flexibleTimePickerDialog.setOnTimeSetListener(object : FlexibleTimePickerDialog.OnTimeSetListener {

                override fun onTimeSet(
                    dialog: FlexibleTimePickerDialog?,
                    time: Calendar?,
                    timeString: String?
                ) {
                    textView.text = timeString
                    // Unlike the live changes below, a confirmed time also refreshes the duration
                    // text.
                    setTimeOnDurationManager(time!![Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], isWentToBedTime, true)

                    notifyTimeRangeChanged()

                    dialog?.dismiss()
                }

                override fun onCancel(dialog: FlexibleTimePickerDialog?) {
                    // Restore the time that was set before the dialog was opened
                    setTimeOnDurationManager(time[0], time[1], isWentToBedTime, false)
                }
            })
            flexibleTimePickerDialog.setOnBackPressedListener(object : FlexibleTimePickerDialog.OnBackPressedListener {
                override fun onBackPressed(dialog: FlexibleTimePickerDialog?) {
                    // Restore the time that was set before the dialog was opened
                    setTimeOnDurationManager(time[0], time[1], isWentToBedTime, false)
                    dialog?.dismiss()
                }
            })
            flexibleTimePickerDialog.setOnTimeChangedListener(object : FlexibleTimePickerDialog.OnTimeChangedListener {

                override fun onTimeChanged(dialog: FlexibleTimePickerDialog?, time: Calendar?) {
                    // Live values go to the manager for validation only; cancel or back writes the
                    // earlier value back.
                    setTimeOnDurationManager(time!![Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], isWentToBedTime, false)
                    if (!mDurationManager.isValidDuration) {
                        if (dialog != null) {
                            dialog.showErrorMessage(
                                dialogErrorMessage?.let { String.format(it, mMaxDurationInHours) }
                            )
                        }
                        dialog?.disableButtonConfirm()
                    } else {
                        dialog?.hideErrorMessage()
                        dialog?.enableButtonConfirm()
                    }
                }
            })
        }
    }

    /*
     * Public methods
     */

    var action: String?
        get() = mAction
        set(value) {
            // Keeps the prompt view in sync, which requires initLayout to have found it.
            mAction = value
            mTextViewAction!!.text = value
        }

    fun setDialogMessageStart(dialogMessageStart: String?) {
        mDialogMessageStart = dialogMessageStart
    }

    fun setDialogMessageEnd(dialogMessageEnd: String?) {
        mDialogMessageEnd = dialogMessageEnd
    }

    fun setMaxDurationInHours(maxDurationInHours: Int) {
        mMaxDurationInHours = maxDurationInHours
        // Affects later validity checks and the error text; the range already stored is not
        // rechecked here.
        mDurationManager.setMaxDuration(mMaxDurationInHours)
    }

    private fun createDurationManager(): DurationManager {
        // The symbol-aware constructor is used only when both symbols are non-empty; otherwise the
        // manager is built from the max hours alone.
        var manager: DurationManager? = null
        if (!TextUtils.isEmpty(mDurationHourSymbol) &&
            !TextUtils.isEmpty(mDurationMinuteSymbol)
        ) {
            manager = DurationManager(
                mMaxDurationInHours, mDurationHourSymbol,
                mDurationMinuteSymbol
            )
        }
        if (manager == null) {
            manager = DurationManager(mMaxDurationInHours)
        }
        return manager
    }

    /**
     * Read from the manager at call time, so it reflects the last confirmed or live-edited times.
     */
    fun getDuration(): Duration = mDurationManager.duration

    fun setOnTimeRangeChangedListener(onTimeRangeChangedListener: OnTimeRangeChangedListener?) {
        this.onTimeRangeChangedListener = onTimeRangeChangedListener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; the arrays are the manager's
     * [hour, minute] pairs.
     */
    fun interface OnTimeRangeChangedListener {
        fun onTimeRangeChanged(
            startTime: IntArray?,
            endTime: IntArray?,
            startTimeString: String?,
            endTimeString: String?
        )
    }

    /*
     * Private methods
     */

    private fun updateDurationText() {
        // With template "Total: %s" and duration "7h 45m", this gives "Total: 7h 45m".
        val durationText = String.format(mDurationMessageText, mDurationManager.durationString)
        val builder = SpannableStringBuilder(durationText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // In that example startPosition is 7, so the bold span covers characters 7 to 13, the
        // inserted duration.
        val startPosition = durationText.indexOf(mDurationManager.durationString)
        builder.setSpan(
            boldSpan,
            startPosition,
            startPosition + mDurationManager.durationString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mTextViewDuration!!.text = builder
    }
}
