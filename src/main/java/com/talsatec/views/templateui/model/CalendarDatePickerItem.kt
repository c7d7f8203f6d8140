/*
 * Pairs a date with the index of the page it belongs to.
 */
package com.talsatec.views.templateui.model

import java.time.LocalDate

data class CalendarDatePickerItem(
    val localDate: LocalDate,
    val pageIndex: Int
)
