/*
 * Supplies two calendar-day samples to Compose previews that take a CalendarDaySchedule: one
 * holding a single custom event and one with no events, so both the filled and empty cases render.
 */
package com.talsatec.views.templateui.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talsatec.views.templateui.model.CalendarDaySchedule
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.utils.ComposeUtils.TEST_CALENDAR_CUSTOM_EVENT
import com.talsatec.views.templateui.utils.ComposeUtils.createCalendarDaySchedule

@ExcludeFromJacocoGeneratedReport
class CalendarDayScheduleProvider : PreviewParameterProvider<CalendarDaySchedule> {
    /**
     * The preview tool makes one preview per element, in this order.
     */
    override val values = sequenceOf(
        createCalendarDaySchedule(
            events = listOf(
                TEST_CALENDAR_CUSTOM_EVENT,
            )
        ),
        createCalendarDaySchedule(
            events = emptyList()
        ),
    )
}
