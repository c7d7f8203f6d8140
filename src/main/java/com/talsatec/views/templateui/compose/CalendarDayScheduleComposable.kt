/*
 * Renders one row of a calendar schedule list from a CalendarSectionItem: a month item becomes a
 * header line, and a day item becomes either that day's events or a "nothing planned" row.
 * CalendarDayScheduleComposable picks the branch. The private empty-day composable draws the
 * weekday label and the placeholder text, and highlights the current date. Event clicks are passed
 * on by id to the supplied callbacks, and a preview renders the provider's sample items inside the
 * app theme.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.extension.fullMonthYear
import com.talsatec.views.templateui.extension.weekDay
import com.talsatec.views.templateui.model.CalendarDaySchedule
import com.talsatec.views.templateui.model.CalendarSectionItem
import com.talsatec.views.templateui.provider.CalendarSectionItemProvider
import com.talsatec.views.templateui.utils.DateUtils

@Composable
fun CalendarDayScheduleComposable(
    modifier: Modifier = Modifier,
    sectionItem: CalendarSectionItem,
    callbacks: CalendarScheduleEventsCallbacks,
) {
    Box(
        modifier = modifier,
    ) {
        when (sectionItem) {
            is CalendarSectionItem.Month -> {
                // The font size comes from a dimension resource: dimensionResource returns a Dp,
                // and .value.sp reuses its number as sp. For example, a 20dp resource becomes
                // 20.sp, which follows the user's font-scale setting.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.calendar_schedule_list_spacing_between)),
                    text = sectionItem.yearMonth.fullMonthYear,
                    color = colorResource(R.color.light_grey_surface),
                    fontSize = dimensionResource(R.dimen.calendar_shimmer_month_year_font_size).value.sp,
                )
            }

            is CalendarSectionItem.Day -> {
                val daySchedule = sectionItem.daySchedule
                // A day with one or more events goes to CalendarDayComposable with isSelected
                // fixed to true. A day with zero events gets the placeholder row, so
                // CalendarDayComposable never receives an empty event list from here.
                if (daySchedule.events.isNotEmpty()) {
                    CalendarDayComposable(
                        daySchedule = daySchedule,
                        isSelected = true,
                        onClickEvent = { callbacks.onClickEvent(it.id) },
                    )
                } else {
                    CalendarDayEmptyEventsComposable(sectionItem.daySchedule)
                }
            }
        }
    }
}

@Composable
private fun CalendarDayEmptyEventsComposable(
    schedule: CalendarDaySchedule,
) {
    // The comparison uses the date type's equality against DateUtils.currentDate and is
    // re-evaluated on every recomposition. Only an exact date match gets the highlight.
    val isCurrentDay = schedule.date == DateUtils.currentDate

    // Vertical spacing uses the same dimension as the month header's padding, so empty days and
    // headers keep the same rhythm in the list.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.calendar_schedule_list_spacing_between))
            .padding(horizontal = dimensionResource(R.dimen.calendar_day_schedule_padding))
            .width(dimensionResource(R.dimen.calendar_day_week_width)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed-width weekday label makes the placeholder text start at the same position on
        // every empty row. The current day is shown bold in the primary color; other days use
        // black with the default weight, since a null fontWeight falls back to the style.
        Text(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.calendar_schedule_list_spacing_between))
                .width(dimensionResource(R.dimen.calendar_day_week_width)),
            text = schedule.date.weekDay,
            color = colorResource(if (isCurrentDay) R.color.primary_40 else R.color.black),
            fontWeight = if (isCurrentDay) FontWeight.Bold else null,
            fontSize = dimensionResource(R.dimen.calendar_day_schedule_event_description).value.sp,
        )

        // The placeholder string comes from the shared resources module and takes the remaining
        // row width. Italic is applied by copying the default TextStyle.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(com.talsatec.resources.android.R.string.label_nothing_planned),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.calendar_day_schedule_event_description).value.sp,
            style = TextStyle.Default.copy(
                fontStyle = FontStyle.Italic,
            ),
        )
    }
}

/**
 * PREVIEWS
 */

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewCalendarDayScheduleComposable(
    @PreviewParameter(provider = CalendarSectionItemProvider::class) scheduleItem: CalendarSectionItem,
) {
    // The preview renders once for each item the provider supplies, wrapped in the app theme, with
    // a default-constructed callbacks instance.
    KitmanTheme {
        CalendarDayScheduleComposable(
            sectionItem = scheduleItem,
            callbacks = CalendarScheduleEventsCallbacks(),
        )
    }
}
