/*
 * Renders a centred header for one training session, showing its local weekday and date, its
 * loading text, its duration in minutes, and its squad with the user's first organisation. The
 * occurredAt string is parsed and moved to the device time zone before formatting. The squad line
 * passes through camelCase, defined below, for word-by-word capitalisation. Each text row fills
 * the width on its own white background inside the grey column.
 */
package com.talsatec.kiosk_android.trainingsessions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.data.common.model.TrainingSession
import com.talsatec.data.common.model.User
import com.talsatec.views.common.KitmanColors

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun AthleteTrainingSessionRpeHeader(trainingSession: TrainingSession, user: User) {
    // Gives the full month name and a two-digit day, so the fifth of March prints as "March 05".
    val dateFormatter = DateTimeFormatter.ofPattern("MMMM dd")
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(KitmanColors.athlete_background_grey)
            .padding(bottom = 26.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Expects an ISO zoned timestamp and throws DateTimeParseException otherwise; the shift
        // keeps the instant, so 22:30 UTC shows as the next day under UTC+2.
        val dateTime = ZonedDateTime.parse(trainingSession.occurredAt)
            .withZoneSameInstant(ZoneId.systemDefault())

        // Both the weekday and the month follow the device locale, giving text like "Monday, March
        // 06".
        val athleteDate = dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()) +
                ", " + dateFormatter.format(dateTime)

        Text(
            text = athleteDate,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(Color.White)
                .padding(top = 25.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Text(
            text = trainingSession.loading,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(Color.White)
                .padding(top = 5.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            text = "${trainingSession.duration} min",
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(Color.White)
                .padding(top = 5.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // Needs at least one organisation, since an empty list throws IndexOutOfBoundsException
        // here.
        val organisationName = user.organisations[0].name

        // The whole line is rewritten, so "U18 SQUAD, my club" shows as "U18 Squad, My Club".
        Text(
            text = camelCase("${trainingSession.squad.name}, $organisationName"),
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(Color.White)
                .padding(top = 10.dp, bottom = 24.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

// Lowercases each space-separated word and title-cases its first character
private fun camelCase(string: String): String =
    string.split(" ").joinToString(" ") {
        // Words split only on spaces, so a hyphenated word keeps lowercase after its first letter,
        // and repeated spaces survive as empty pieces.
        it.lowercase().replaceFirstChar { char -> char.titlecase() }
    }
