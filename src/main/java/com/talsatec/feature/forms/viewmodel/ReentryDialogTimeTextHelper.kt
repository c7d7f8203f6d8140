/*
 * Turns the time between a last write and now into dialog text by counting calendar days between
 * the two dates rather than 24-hour spans, then choosing a plain or plural string resource by that
 * count.
 */
package com.talsatec.feature.forms.viewmodel

import android.content.Context
import com.talsatec.resources.android.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Says how long ago a form's answers were last changed: earlier today, some days or weeks ago,
 * or more than a month ago.
 */
class ReentryDialogTimeTextHelper @Inject constructor(
    private val context: Context,
) {
    fun getTimeText(lastWriteMillis: Long, nowMillis: Long): String {
        // Both times are cut to local midnight first, so 23:50 yesterday to 00:10 today counts as
        // 1 day, while 00:10 to 23:50 on the same day counts as 0.
        val days = TimeUnit.MILLISECONDS.toDays(startOfDay(nowMillis) - startOfDay(lastWriteMillis)).toInt()
        val resources = context.resources
        return when {
            // Zero or less, which includes a last write later than now, reads as earlier today.
            days <= 0 -> resources.getString(R.string.reentry_dialog_time_earlier_today)
            days < DAYS_IN_WEEK -> resources.getQuantityString(R.plurals.reentry_dialog_time_num_days_ago, days, days)
            // Weeks round down: 13 days gives 1 week and 29 days gives 4; from 30 days on the
            // month text is used instead.
            days < DAYS_IN_MONTH -> (days / DAYS_IN_WEEK).let {
                resources.getQuantityString(R.plurals.reentry_dialog_time_num_weeks_ago, it, it)
            }
            else -> resources.getString(R.string.reentry_dialog_time_more_than_a_month_ago)
        }
    }

    private fun startOfDay(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val DAYS_IN_MONTH = 30
    }
}
