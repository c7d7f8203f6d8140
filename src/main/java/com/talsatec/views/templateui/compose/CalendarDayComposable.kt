/*
 * Draws one day of a calendar schedule as a rounded row: a fixed-width column on the left shows
 * the day number and short weekday, and the area on the right shows either that day's events or an
 * italic "nothing planned" label. The caller owns the selection flag and the click callback. The
 * public composable works out whether the date is today and passes that to the weekday column. The
 * events column builds one clickable block per event, with the time, a category chip, the title
 * and a divider between blocks. A preview renders the row with sample schedules inside the app
 * theme.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.extension.day
import com.talsatec.views.templateui.extension.hourMinutes
import com.talsatec.views.templateui.extension.shortDayOfWeek
import com.talsatec.views.templateui.model.CalendarDayEvent
import com.talsatec.views.templateui.model.CalendarDaySchedule
import com.talsatec.views.templateui.provider.CalendarDayScheduleProvider
import com.talsatec.views.templateui.utils.DateUtils

/**
 * Titles longer than this many lines are cut off with an ellipsis at the end of the last visible
 * line.
 */
private const val CALENDAR_EVENT_TITLE_MAX_LINES = 5

@Composable
fun CalendarDayComposable(
    modifier: Modifier = Modifier,
    daySchedule: CalendarDaySchedule,
    isSelected: Boolean,
    onClickEvent: (CalendarDayEvent) -> Unit,
) {
    // Recomputed on every recomposition by comparing the schedule's date with
    // DateUtils.currentDate.
    val isToday = daySchedule.date == DateUtils.currentDate

    // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights, so
    // both sides share one bounded height for the weight and CenterVertically used below.
    Row(
        modifier = modifier
            .testTag(stringResource(id = R.string.test_tag_calendar_day))
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.calendar_day_schedule_events_radius)))
            .background(
                color = when {
                    // The highlight needs both flags: a day that is selected but not today, or
                    // today but not selected, keeps the surface_container background.
                    isToday && isSelected -> colorResource(id = R.color.primary_95)
                    else -> colorResource(id = R.color.surface_container)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CalendarWeekDayComposable(
            schedule = daySchedule,
            isToday = isToday,
        )

        // Either the event list or the empty-day label fills the space to the right of the weekday
        // column, never both.
        when {
            daySchedule.events.isNotEmpty() -> {
                CalendarDayEventsComposable(
                    schedule = daySchedule,
                    onClickEvent = onClickEvent
                )
            }
            else -> {
                // Centred vertically inside the row, so on an empty day the label lines up with
                // the middle of the weekday column; the string comes from the shared resources
                // module.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = com.talsatec.resources.android.R.string.label_nothing_planned),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_event_description).value.sp,
                    style = TextStyle.Default.copy(fontStyle = FontStyle.Italic)
                )
            }
        }
    }
}

/**
 * The fixed width keeps the event columns of stacked day rows aligned. Today is marked only by the
 * primary_40 text colour, whether or not the day is selected.
 */
@Composable
private fun CalendarWeekDayComposable(
    schedule: CalendarDaySchedule,
    isToday: Boolean
) {
    Column(
        modifier = Modifier
            .padding(vertical = dimensionResource(id = R.dimen.calendar_day_schedule_top_padding))
            .padding(
                start = dimensionResource(id = R.dimen.calendar_day_schedule_padding),
                end = dimensionResource(id = R.dimen.calendar_schedule_list_spacing_between)
            )
            .width(dimensionResource(id = R.dimen.calendar_day_week_width)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = schedule.date.day,
            color = colorResource(
                id = if (isToday) R.color.primary_40 else R.color.secondary
            ),
            fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_font_size).value.sp
        )
        Text(
            text = schedule.date.shortDayOfWeek,
            color = colorResource(
                id = if (isToday) R.color.primary_40 else R.color.secondary
            ),
            fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_weekday_font_size).value.sp
        )
    }
}

/**
 * Stacks every event of the schedule in list order; it is only called with a non-empty list.
 */
@Composable
private fun CalendarDayEventsComposable(
    schedule: CalendarDaySchedule,
    onClickEvent: (CalendarDayEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Used to draw dividers only between events; with one event lastIndex is 0, so no divider
        // is drawn.
        val lastIndex = schedule.events.lastIndex
        schedule.events.forEachIndexed { index, event ->
            var eventModifier = Modifier.testTag(stringResource(id = R.string.test_tag_calendar_day_schedule_event))
            // With exactly one event, the weight makes its block, and so its click area, take the
            // column's remaining height instead of only the height of its content.
            if (schedule.events.size == 1) {
                eventModifier = eventModifier.weight(1f)
            }
            // The whole block, time, chip and title, is one click target that passes this event to
            // the caller.
            Column(
                modifier = eventModifier.clickable { onClickEvent(event) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.calendar_day_schedule_padding))
                        .padding(end = dimensionResource(id = R.dimen.calendar_day_schedule_padding)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the time take all width the chip does not use, which pushes
                    // the chip to the end of the row.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = event.hourMinutes,
                        color = colorResource(id = R.color.on_surface),
                        fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_event_description).value.sp
                    )
                    // Modifier order matters here: clipping before background gives a pill shape,
                    // and padding after background puts the space inside the coloured chip.
                    // Colours and text come from the event's category.
                    Text(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(
                                color = colorResource(id = event.category.backgroundColorResId)
                            )
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.calendar_day_schedule_event_type_horizontal_padding),
                                vertical = dimensionResource(id = R.dimen.calendar_day_schedule_event_type_vertical_padding)
                            ),
                        text = stringResource(id = event.category.textResId),
                        color = colorResource(id = event.category.textColorResId),
                        fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_weekday_font_size).value.sp
                    )
                }
                // Taggable on its own so tests can find each event title.
                Text(
                    modifier = Modifier
                        .testTag(stringResource(id = R.string.test_tag_calendar_day_schedule_event_title))
                        .padding(
                            top = dimensionResource(id = R.dimen.calendar_day_schedule_event_title_top_padding),
                            end = dimensionResource(id = R.dimen.calendar_day_schedule_padding),
                            bottom = dimensionResource(id = R.dimen.calendar_day_schedule_padding)
                        ),
                    text = event.title,
                    color = colorResource(id = R.color.on_surface),
                    fontSize = dimensionResource(id = R.dimen.calendar_day_schedule_event_description).value.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = CALENDAR_EVENT_TITLE_MAX_LINES
                )
                // Draws a divider under each event except the last: for three events, indices 0
                // and 1 get one and index 2 does not.
                if (index < lastIndex) {
                    HorizontalDivider(color = colorResource(id = R.color.silver))
                }
            }
        }
    }
}

/**
 * Renders one preview per schedule from the provider. isSelected is false, so the highlighted
 * background never shows here, and clicks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewCalendarDayScheduleComposable(
    @PreviewParameter(provider = CalendarDayScheduleProvider::class) daySchedule: CalendarDaySchedule
) {
    KitmanTheme {
        CalendarDayComposable(
            daySchedule = daySchedule,
            isSelected = false,
            onClickEvent = {
                // no-op
            },
        )
    }
}
