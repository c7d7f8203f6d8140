/*
 * Lays out one day cell inside an existing ConstraintLayout. The day number is constrained with
 * CenterInParent, and the event dots are anchored by TextAnchors(text1) to that number. The
 * selected day switches the text colour and drops the dots.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talsatec.views.templateui.R
import java.time.LocalDate

/**
 * The day number centred in its cell, with the day's event dots under it unless the day is the
 * selected one.
 */
@Composable
internal fun ConstraintLayoutScope.dayEventConstraints(
    localDate: LocalDate,
    selectedLocalDate: LocalDate,
    allEvents: Map<LocalDate, Int>,
) {
    // Both references are created on every call, even though box1 is only constrained when the day
    // is not the selected one.
    val (text1, box1) = createRefs()
    // The font size takes the dimension's numeric value as sp. For example, a 14dp resource
    // becomes 14.sp and so follows the user's text scale.
    Text(
        text = localDate.dayOfMonth.toString(),
        modifier = Modifier.constrainAs(ref = text1, constrainBlock = CenterInParent),
        color = if (localDate == selectedLocalDate) {
            colorResource(R.color.white)
        } else {
            colorResource(R.color.on_surface)
        },
        fontSize = dimensionResource(R.dimen.calendar_date_picker_font_size).value.sp,
    )
    // The selected day shows no dots at all, even if it has events.
    if (localDate != selectedLocalDate) {
        // A day missing from allEvents is passed as 0 dots.
        CalendarEventDotsComposable(
            modifier = Modifier.constrainAs(ref = box1, constrainBlock = TextAnchors(text1)),
            dotCount = allEvents[localDate] ?: 0,
        )
    }
}
