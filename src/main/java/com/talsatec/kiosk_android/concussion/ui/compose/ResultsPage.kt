/*
 * Lays out a sample concussion results screen from fixed strings. A header, a subtitle and result
 * rows are stacked top to bottom in one scrolling column. CreateResultsRow builds each row from
 * baseline and current scores. The rows vary title size, weight, enabled state, score colour and
 * background so the different looks can be compared side by side. The header uses the phone
 * layout, while every row passes isTablet as true.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talsatec.views.common.KitmanColors

/**
 * The preview background is off here; ResultsSurface shows this page on a grey surface instead.
 */
@Preview(showBackground = false)
@Composable
fun ResultsPage() {
    // verticalScroll lets the column grow past the screen height, so the later rows are reached by
    // scrolling rather than being clipped.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample header text only, in the phone layout.
        CreateHeader(
            title = "Review results",
            formResultsName = "Return to play",
            formDate = "Today, March 10, 2022",
            baselineDate = "September 17, 2022",
            isTablet = false
        )
        // A red score on white previews a highlighted result cell.
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Symptom score",
            baselineScore = "22/22",
            currentScore = "22/22",
            titleFontSize = 22.sp,
            weight = FontWeight.SemiBold,
            enabled = false,
            isTablet = true,
            scoreColor = Color.Red,
            backgroundColor = Color.White
        )
        // Only this row passes a trailing lambda, which is empty, together with enabled set to
        // true.
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Symptom severity score",
            baselineScore = "132/132",
            currentScore = "132/132",
            titleFontSize = 22.sp,
            weight = FontWeight.SemiBold,
            enabled = true,
            isTablet = true,
            scoreColor = Color.Unspecified,
            backgroundColor = Color.White
        ) {}
        // Separates the two 22sp summary rows above from the 18sp item rows that follow.
        CreateSubTitle("Return to play")
        // Rows that leave out weight and enabled use whatever defaults CreateResultsRow declares.
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Headache",
            baselineScore = "2",
            currentScore = "2",
            titleFontSize = 18.sp,
            isTablet = true,
            scoreColor = Color.Unspecified,
            backgroundColor = Color.White
        )
        // A grey background previews how this row looks against the grey surface.
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Pressure in head",
            baselineScore = "2",
            currentScore = "2",
            titleFontSize = 18.sp,
            isTablet = true,
            scoreColor = Color.Red,
            backgroundColor = KitmanColors.athlete_background_grey
        )
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Neck pain",
            baselineScore = "2",
            currentScore = "2",
            titleFontSize = 18.sp,
            isTablet = true,
            scoreColor = Color.Unspecified,
            backgroundColor = Color.White
        )
        // Word results go through the same string parameters as the numeric scores, and this row
        // returns to the 22sp semi-bold title style of the summary rows.
        CreateResultsRow(
            formTitle = "Return to play",
            title = "Neurological exam",
            baselineScore = "Normal",
            currentScore = "Abormal",
            titleFontSize = 22.sp,
            weight = FontWeight.SemiBold,
            isTablet = true,
            scoreColor = Color.Unspecified,
            backgroundColor = Color.White
        )
    }
}
