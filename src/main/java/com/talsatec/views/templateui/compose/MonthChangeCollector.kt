/*
 * Collects pager page indices and turns each page change into a month navigation callback.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.MutableIntState

import com.talsatec.views.templateui.model.CalendarGridMove

import kotlinx.coroutines.flow.FlowCollector

internal class MonthChangeCollector(
    private val callbacks: CalendarDatePickerCallbacks,
    private val previousPage: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only direction counts: going from page 3 to 5 fires one NEXT_MONTH, and an equal value
        // fires nothing.
        if (value > previousPage.intValue) callbacks.onClickMonthChanged(
            CalendarGridMove.NEXT_MONTH
        )
        else if (value < previousPage.intValue) callbacks.onClickMonthChanged(CalendarGridMove.PREVIOUS_MONTH)
        // Stored after comparing, so the next emission is judged against this page.
        previousPage.intValue = value
    }
}
