package com.talsatec.views.common.timeselector.util

import java.util.Calendar

/**
 * The clock of the time selectors; a fake one makes them testable.
 */
interface CurrentTime {
    /** A new calendar set to now, free for the caller to change. */
    val currentCalendar: Calendar
}

class CurrentTimeImpl : CurrentTime {
    override val currentCalendar: Calendar
        get() = Calendar.getInstance()
}
