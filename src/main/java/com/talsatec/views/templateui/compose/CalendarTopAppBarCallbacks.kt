/*
 * Groups the top app bar's click handlers; each defaults to a no-op, so callers pass only those
 * they handle.
 */
package com.talsatec.views.templateui.compose

import com.talsatec.views.templateui.model.CalendarDatePickerItem
import com.talsatec.views.templateui.model.CalendarGridMove

data class CalendarTopAppBarCallbacks(
    val onClickGridDropdown: () -> Unit = {},
    val onClickGridMonthChanged: (CalendarGridMove) -> Unit = {},
    val onClickGridDate: (CalendarDatePickerItem) -> Unit = {},
)
