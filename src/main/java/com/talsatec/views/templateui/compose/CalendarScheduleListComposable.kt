/*
 * Shows calendar sections in a lazy column, with a floating button that fades in and out at the
 * bottom centre, and reports scroll position to the caller. Each section is drawn by
 * CalendarDayScheduleComposable with the same top spacing. The last section also gets bottom
 * padding sized from the button margin and height. Event clicks, button clicks and the first
 * visible index during scrolling all go out through the shared callbacks object. The scroll state
 * can be passed in, so the caller can also read or move the list.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.extension.toListScrollInfo
import com.talsatec.views.templateui.model.CalendarSectionItem

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
internal fun CalendarScheduleListComposable(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    shouldShowTodayFAB: Boolean,
    sectionItems: List<CalendarSectionItem>,
    callbacks: CalendarScheduleListCallbacks,
) {
    // The same margin pads the button itself and sizes the last item's bottom gap, so changing it
    // moves both.
    val floatingButtonMargin = dimensionResource(R.dimen.calendar_schedule_list_floating_button_padding)
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .testTag(stringResource(R.string.test_tag_calendar_day_schedule_list))
                .fillMaxSize(),
            state = state,
        ) {
            // The index is needed only to find the last item, whose padding differs from the rest.
            itemsIndexed(sectionItems) { index, item ->
                val modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.calendar_day_schedule_padding),
                )
                val spaceBetweenSchedules = dimensionResource(R.dimen.calendar_schedule_list_spacing_between)
                // The last item leaves room below it so the floating button does not cover it
                val modifierWithPadding = if (index == sectionItems.lastIndex) {
                    modifier.padding(
                        top = spaceBetweenSchedules,
                        bottom = when (item) {
                            is CalendarSectionItem.Month -> 0.dp
                            is CalendarSectionItem.Day -> (if (item.daySchedule.events.isNotEmpty()) {
                                floatingButtonMargin.times(2)
                            } else {
                                floatingButtonMargin
                            }) + dimensionResource(R.dimen.floating_action_button_height)
                        },
                    )
                } else {
                    modifier.padding(top = spaceBetweenSchedules)
                }
                // Event clicks are forwarded unchanged to the list's callbacks.
                CalendarDayScheduleComposable(
                    modifier = modifierWithPadding,
                    sectionItem = item,
                    callbacks = CalendarScheduleEventsCallbacks(
                        onClickEvent = { event -> callbacks.onClickEvent(event) },
                    ),
                )
            }
        }
        AnimatedVisibility(
            visible = shouldShowTodayFAB,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val buttonText = stringResource(com.talsatec.resources.android.R.string.label_today)

            FloatingActionButtonComposable(
                modifier = Modifier.padding(floatingButtonMargin),
                onClick = { callbacks.onClickTodayButton() },
                text = buttonText,
            )
        }
    }

    // Keyed on sectionItems, so a new list restarts collection. Each distinct scroll snapshot
    // taken while scrolling reports its first visible index, and position changes made without
    // scrolling are not reported. collectLatest cancels an unfinished report when a newer one
    // arrives.
    LaunchedEffect(sectionItems) {
        snapshotFlow { state.toListScrollInfo() }
            .distinctUntilChanged()
            .filter { info ->
                info.isScrolling
            }
            .collectLatest { info ->
                callbacks.onFirstItemVisible(info.firstVisibleItemIndex)
            }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewCalendarScheduleListComposable() {
    KitmanTheme {
    }
}
