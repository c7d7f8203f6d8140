package com.talsatec.views.common.timeselector.util

import java.util.Locale

/**
 * Keeps a start and an end time of day ([hour, minute], -1 when unset) and the duration between
 * them. An end before the start is on the next day (e.g. 23:00 to 07:00 is 8 h). A duration is
 * valid when both times are set and it is no longer than the maximum.
 */
class DurationManager @JvmOverloads constructor(
    private var maxDurationInHours: Int,
    private val hourSymbol: String = DEFAULT_HOUR_SYMBOL,
    private val minuteSymbol: String = DEFAULT_MINUTE_SYMBOL,
) {
    /**
     * Public arrays: writing them directly has the same effect as the setters.
     */
    val startTime = intArrayOf(UNSET, UNSET)
    val endTime = intArrayOf(UNSET, UNSET)

    fun setStartTime(hour: Int, minute: Int) {
        // No range check; any value but UNSET counts as set.
        startTime[0] = hour
        startTime[1] = minute
    }

    fun setEndTime(hour: Int, minute: Int) {
        endTime[0] = hour
        endTime[1] = minute
    }

    fun setMaxDuration(maxDurationInHours: Int) {
        this.maxDurationInHours = maxDurationInHours
    }

    /**
     * Set only when all four parts differ from UNSET.
     */
    private val isSet: Boolean
        get() = startTime.none { it == UNSET } && endTime.none { it == UNSET }

    /** Zero while either time is unset. */
    val duration: Duration
        get() {
            if (!isSet) return Duration(0, 0)
            val start = startTime[0] * Duration.MINUTES_PER_HOUR + startTime[1]
            val end = endTime[0] * Duration.MINUTES_PER_HOUR + endTime[1]
            // floorMod wraps over midnight: 23:00 to 07:00 is 420 − 1380 = −960, which gives 480
            // minutes, 8 h. Equal times give 0, not 24 h.
            return Duration.ofMinutes(Math.floorMod(end - start, MINUTES_PER_DAY))
        }

    val isValidDuration: Boolean
        get() = isSet && duration.totalMinutes <= maxDurationInHours * Duration.MINUTES_PER_HOUR

    /** For example "7h 05m". */
    val durationString: String
        get() = duration.let {
            // Locale.ROOT keeps ASCII digits whatever the default locale.
            String.format(Locale.ROOT, "%d%s %02d%s", it.hours, hourSymbol, it.minutes, minuteSymbol)
        }

    companion object {
        const val UNSET = -1
        const val DEFAULT_HOUR_SYMBOL = "h"
        const val DEFAULT_MINUTE_SYMBOL = "m"
        private const val MINUTES_PER_DAY = 24 * Duration.MINUTES_PER_HOUR
    }
}
