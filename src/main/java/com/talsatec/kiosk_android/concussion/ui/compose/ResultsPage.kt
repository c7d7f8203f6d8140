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
 * Preview-only layout built from fixed sample strings; nothing here reads real assessment data.
 */
@Preview(showBackground = false)
@Composable
fun ResultsPage() {
    // Vertical scroll lets the rows overflow the screen height instead of being clipped.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample header text only; link is false, so the header shows no link.
        CreateHeader(
            athleteName = "Review results",
            askedBy = "Return to play",
            dateTaken = "Today, March 10, 2022",
            timeTaken = "September 17, 2022",
            link = false
        )
        // Red cellColor with a white nullColor previews a highlighted result cell.
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Symptom score",
            baselineValue = "22/22",
            curValue = "22/22",
            textSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            isMainRow = false,
            link = false,
            showDivider = false,
            cellColor = Color.Red,
            nullColor = Color.White
        )
        // Main-row variant with a trailing empty lambda, previewing the overload that takes a
        // click or content block.
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Symptom severity score",
            baselineValue = "132/132",
            curValue = "132/132",
            textSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            isMainRow = true,
            link = false,
            showDivider = false,
            cellColor = Color.Unspecified,
            nullColor = Color.White
        ) {}
        // Subtitle groups the indented symptom rows below it.
        CreateSubTitle("Return to play")
        // Indented rows at 18sp show symptom items under the subtitle, smaller than the 22sp
        // summary rows.
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Headache",
            baselineValue = "2",
            curValue = "2",
            textSize = 18.sp,
            indent = true,
            showDivider = false,
            cellColor = Color.Unspecified,
            nullColor = Color.White
        )
        // Grey nullColor previews how this row looks against the grey surface background.
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Pressure in head",
            baselineValue = "2",
            curValue = "2",
            textSize = 18.sp,
            indent = true,
            showDivider = false,
            cellColor = Color.Red,
            nullColor = KitmanColors.athlete_background_grey
        )
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Neck pain",
            baselineValue = "2",
            curValue = "2",
            textSize = 18.sp,
            indent = true,
            showDivider = false,
            cellColor = Color.Unspecified,
            nullColor = Color.White
        )
        // Differing baseline and current values preview a changed result row.
        CreateResultsRow(
            titleStartResults = "Return to play",
            reason = "Neurological exam",
            baselineValue = "Normal",
            curValue = "Abormal",
            textSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            showDivider = false,
            cellColor = Color.Unspecified,
            nullColor = Color.White
        )
    }
}
