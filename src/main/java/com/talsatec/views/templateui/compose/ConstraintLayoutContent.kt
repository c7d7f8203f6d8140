/*
 * Content of one calendar day cell inside a ConstraintLayout: the day number sits centered, white
 * when it is the selected day, and other days get event dots placed beneath it. Writing
 * contentTracker pairs with ConstraintMeasurePolicy, which reads the same state, so a
 * recomposition here leads to a new measure pass. The helpers hash is compared before and after
 * building the content so onHelpersChanged fires only when helpers changed.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.talsatec.views.templateui.R

import java.time.LocalDate

@Composable
internal fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    localDate: LocalDate,
    selectedLocalDate: LocalDate,
    allEvents: Map<LocalDate, Int>
) {
    // Writing the tracker invalidates the measure policy that reads it, so layout reruns after
    // this content recomposes.
    contentTracker.value = Unit
    val helpersHashCode = scope.helpersHashCode
    // Reset runs before createRefs so references from an earlier composition do not carry over
    // into this one.
    scope.reset()
    val (text1, box1) = scope.createRefs()
    Text(
        text = localDate.dayOfMonth.toString(),
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = text1,
                constrainBlock = CenterInParent
            )
        },
        color = if (localDate == selectedLocalDate) {
            colorResource(R.color.white)
        } else {
            colorResource(R.color.on_surface)
        },
        fontSize = dimensionResource(R.dimen.calendar_date_picker_font_size).value.sp,
    )

    // The selected day shows no event dots
    if (localDate != selectedLocalDate) {
        // A day absent from allEvents gets zero dots.
        CalendarEventDotsComposable(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = box1,
                    constrainBlock = TextAnchors(text1)
                )
            },
            dotCount = allEvents[localDate] ?: 0
        )
    }
    // A differing hash means helpers changed during this composition; SideEffect defers the
    // callback until the composition is applied.
    if (scope.helpersHashCode != helpersHashCode) {
        androidx.compose.runtime.SideEffect(
            onHelpersChanged
        )
    }
}
