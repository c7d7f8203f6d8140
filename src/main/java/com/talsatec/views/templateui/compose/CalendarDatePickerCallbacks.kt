package com.talsatec.views.templateui.compose

import com.talsatec.views.templateui.model.CalendarDatePickerItem
import com.talsatec.views.templateui.model.CalendarGridMove

/**
 * All handlers default to no-ops, so callers pass only the events they handle.
 */
data class CalendarDatePickerCallbacks(
    val onClickDate: ((CalendarDatePickerItem) -> Unit) = {},
    val onClickMonthChanged: ((move: CalendarGridMove) -> Unit) = {},
    val onChangeMonth: ((pageDelta: Int) -> Unit) = {},
)
