package com.talsatec.views.common.timeselector.util

/**
 * A length of time of whole [hours] and the remaining [minutes].
 */
data class Duration(val hours: Int, val minutes: Int) {
    val totalMinutes: Int
        get() = hours * MINUTES_PER_HOUR + minutes

    companion object {
        const val MINUTES_PER_HOUR = 60

        /**
         * 125 gives 2 h 5 m; a negative total gives negative parts, -125 giving -2 h -5 m.
         */
        fun ofMinutes(totalMinutes: Int) = Duration(totalMinutes / MINUTES_PER_HOUR, totalMinutes % MINUTES_PER_HOUR)
    }
}
