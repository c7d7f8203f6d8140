/*
 * Tells a calendar grid to step one month back or forward.
 */
package com.talsatec.views.templateui.model

enum class CalendarGridMove {
    PREVIOUS_MONTH, NEXT_MONTH
}
