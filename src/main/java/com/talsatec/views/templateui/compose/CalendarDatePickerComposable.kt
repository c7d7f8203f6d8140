/*
 * Renders a month calendar as a three-page horizontal pager, with a header above it and a grid of
 * weekday labels and day circles below. The public entry point builds its month list from the
 * default month and opens on the page that holds the selected date's month. It shares one
 * PagerState between the header and the pager, so arrow clicks, swipes and the month label stay in
 * step. Day taps are wrapped with their page index and passed to the callbacks, and a collector on
 * the pager reports each page change as a signed offset. The grid marks today with a ring and the
 * selected day with a fill.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.extension.daysOfMonthGrid
import com.talsatec.views.templateui.extension.fullMonthYear
import com.talsatec.views.templateui.extension.getAdjacentMonths
import com.talsatec.views.templateui.extension.yearMonth
import com.talsatec.views.templateui.model.CalendarDatePicker
import com.talsatec.views.templateui.model.CalendarDatePickerItem
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.utils.DateUtils
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * All data to draw comes from calendarDatePicker, and user actions leave only through callbacks;
 * the pager position is the one piece of state held here.
 */
@Composable
fun CalendarDatePickerComposable(
    modifier: Modifier = Modifier,
    calendarDatePicker: CalendarDatePicker,
    callbacks: CalendarDatePickerCallbacks,
) {
    val coroutineScope = rememberCoroutineScope()
    // Despite its name, this holds the YearMonth of the selected day and is used only to choose
    // the initial page.
    val selectedDate = calendarDatePicker.selectedLocalDate.yearMonth
    val defaultDate = calendarDatePicker.defaultYearMonth
    // The list is rebuilt only when the default month changes; the pager indexes it by page, so it
    // must hold at least as many months as the page count of 3.
    val yearMonthsList: List<YearMonth> =
        remember(defaultDate) { defaultDate.getAdjacentMonths(1) }
    // A selected month that is not in the list makes indexOf return -1, which is coerced to page
    // 0, the first month in the list.
    val yearMonthsListIndexOfInitialPage = yearMonthsList.indexOf(selectedDate).coerceAtLeast(0)
    val pagerState = rememberPagerState(
        initialPage = yearMonthsListIndexOfInitialPage,
        pageCount = { 3 },
    )
    // Holds the last page already reported through onChangeMonth; starting at the initial page
    // means the first real swipe yields a delta of 1 or -1.
    var previousPage by remember { mutableIntStateOf(pagerState.currentPage) }
    Column(
        modifier = modifier,
    ) {
        // The label reads currentPage during composition, so it follows the pager whenever the
        // page changes.
        CalendarDatePickerHeaderComposable(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.calendar_date_picker_header_padding)),
            month = yearMonthsList[pagerState.currentPage].fullMonthYear,
            pagerState = pagerState,
            onClickPreviousMonth = {
                coroutineScope.launch {
                    // There is no lower clamp here; the previous button is disabled on page 0,
                    // which keeps this target in range.
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            },
            onClickNextMonth = {
                coroutineScope.launch {
                    // Likewise, this relies on the next button being disabled on the last page.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            },
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalAlignment = Alignment.Top,
        ) { index ->
            CalendarDatePickerGridComposable(
                yearMonth = yearMonthsList[index],
                selectedLocalDate = calendarDatePicker.selectedLocalDate,
                allEvents = calendarDatePicker.events,
                onClickDate = remember(index, callbacks) {
                    {
                        // The lambda is remembered per page and per callbacks object, so each page
                        // keeps a stable reference and tags taps with its own index; a tap on page
                        // 2, for example, sends pageIndex 2.
                        val calendarDatePickerItem = CalendarDatePickerItem(
                            localDate = it,
                            pageIndex = index,
                        )
                        callbacks.onClickDate(calendarDatePickerItem)
                    }
                },
            )
        }
    }
    // Reports each distinct page change relative to the last seen page
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once on start, and because that equals previousPage,
        // the first call is onChangeMonth(0). After that, a move from page 1 to 2 sends 1, and a
        // jump from page 2 to 0 sends -2.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                callbacks.onChangeMonth(page - previousPage)
                // Updated after the callback, so the next delta is measured from this page.
                previousPage = page
            }
    }
}

/**
 * Shows the month label and two arrow buttons; the buttons only request page moves through the
 * given lambdas, and their enabled state is read directly from the shared pager.
 */
@Composable
private fun CalendarDatePickerHeaderComposable(
    modifier: Modifier = Modifier,
    month: String,
    pagerState: PagerState,
    onClickPreviousMonth: () -> Unit,
    onClickNextMonth: () -> Unit,
) {
    // derivedStateOf makes readers update only when the boolean flips, not on every page change.
    val isPreviousButtonEnabled by remember {
        derivedStateOf {
            pagerState.currentPage > 0
        }
    }
    val isNextButtonEnabled by remember {
        derivedStateOf {
            // With pageCount at 3, the next button is enabled on pages 0 and 1 only.
            pagerState.currentPage < pagerState.pageCount - 1
        }
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dimension's numeric value is reused as sp, so a 14dp resource gives 14.sp.
        Text(
            text = month,
            modifier = Modifier.testTag(
                stringResource(R.string.test_tag_calendar_date_picker_header_label)
            ),
            color = colorResource(R.color.light_grey_surface),
            fontSize = dimensionResource(R.dimen.calendar_date_picker_font_size).value.sp,
        )
        // The spacer takes the remaining width, pushing both arrows to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(
            onClick = onClickPreviousMonth,
            modifier = Modifier.testTag(
                stringResource(R.string.test_tag_calendar_picker_previous_month)
            ),
            enabled = isPreviousButtonEnabled,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = stringResource(com.talsatec.resources.android.R.string.label_previous_month),
                tint = if (isPreviousButtonEnabled) {
                    colorResource(R.color.light_grey_surface)
                } else {
                    // A disabled arrow keeps the same colour at half opacity.
                    colorResource(R.color.light_grey_surface).copy(alpha = 0.5f)
                },
            )
        }
        IconButton(
            onClick = onClickNextMonth,
            modifier = Modifier.testTag(
                stringResource(R.string.test_tag_calendar_picker_next_month)
            ),
            enabled = isNextButtonEnabled,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = stringResource(com.talsatec.resources.android.R.string.label_next_month),
                tint = if (isNextButtonEnabled) {
                    colorResource(R.color.light_grey_surface)
                } else {
                    colorResource(R.color.light_grey_surface).copy(alpha = 0.5f)
                },
            )
        }
    }
}

/**
 * Lays out the weekday labels and then every day of the month's grid in one FlowRow that wraps
 * every DAYS_OF_WEEK items. Only days in the shown month are drawn and clickable, and each tap
 * reports its LocalDate through onClickDate.
 */
@Composable
fun CalendarDatePickerGridComposable(
    yearMonth: YearMonth,
    selectedLocalDate: LocalDate,
    allEvents: Map<LocalDate, Int>,
    onClickDate: (LocalDate) -> Unit,
) {
    val daysOfWeek: List<String> = remember { DateUtils.daysOfWeek }
    // The day list is recomputed only when the month changes; its cells follow the weekday labels
    // in the same FlowRow.
    val calendarDayList: List<LocalDate> = remember(yearMonth) { yearMonth.daysOfMonthGrid }
    // The vertical scroll lets a grid taller than its pager page scroll inside it.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = dimensionResource(R.dimen.calendar_date_picker_header_padding)),
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = DAYS_OF_WEEK,
    ) {
        // The header labels come first, so they fill the first row when there are DAYS_OF_WEEK of
        // them.
        daysOfWeek.forEach {
            // Equal weights give each cell an equal share of the row width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(R.dimen.calendar_date_picker_circle_box_size)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = it,
                    color = colorResource(R.color.on_surface),
                    fontSize = dimensionResource(R.dimen.calendar_date_picker_font_size).value.sp,
                )
            }
        }
        calendarDayList.forEach {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(R.dimen.calendar_date_picker_circle_box_size)),
                contentAlignment = Alignment.Center,
            ) {
                // Days outside the shown month leave an empty cell
                if (it.month == yearMonth.month) {
                    // Modifier order matters here. The padding before the border insets the ring
                    // inside the cell, and aspectRatio keeps it round. Clipping before the
                    // background and clickable keeps both the fill and the press ripple inside the
                    // circle.
                    ConstraintLayout(
                        modifier = Modifier
                            .testTag(
                                stringResource(R.string.test_tag_calendar_date_picker_day)
                            )
                            .aspectRatio(1f)
                            .padding(dimensionResource(R.dimen.calendar_date_picker_dot_padding))
                            .border(
                                width = dimensionResource(R.dimen.calendar_date_picker_circle_stroke_size),
                                color = if (it == DateUtils.currentDate) {
                                    // Today gets a purple ring; if today is also selected, it
                                    // shows both the ring and the fill.
                                    colorResource(R.color.primary_purple)
                                } else {
                                    colorResource(android.R.color.transparent)
                                },
                                shape = CircleShape,
                            )
                            .clip(CircleShape)
                            .background(
                                color = if (it == selectedLocalDate) {
                                    // The selected day gets a solid purple fill, while every other
                                    // day's background stays transparent.
                                    colorResource(R.color.primary_purple)
                                } else {
                                    colorResource(android.R.color.transparent)
                                }
                            )
                            .clickable { onClickDate(it) },
                    ) {
                        // The day, the current selection and the map of event counts per date are
                        // handed to dayEventConstraints to build this cell's contents.
                        dayEventConstraints(it, selectedLocalDate, allEvents)
                    }
                }
            }
        }
    }
}

/**
 * This preview entry is excluded from the coverage report by its annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewCalendarDatePickerComposable() {
    KitmanTheme {
    }
}

/**
 * Caps the number of items per FlowRow row, so each line holds one week.
 */
private const val DAYS_OF_WEEK = 7
