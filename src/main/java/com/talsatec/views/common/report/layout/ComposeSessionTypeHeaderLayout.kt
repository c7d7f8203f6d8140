/*
 * Draws a centred session-type header: a fixed Session Type caption above the given session type
 * in bold, both on white, inside a grey column.
 */
package com.talsatec.views.common.report.layout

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
import com.talsatec.views.common.KitmanColors

@Composable
fun displaySessionHeader(sessionType: String) {
    // Background comes before padding, so the 26dp bottom padding is painted grey and shows as a
    // grey strip under the white texts.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(color = KitmanColors.athlete_background_grey)
            .padding(bottom = 26.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The caption is a fixed literal; its white background is applied before the 24dp top
        // padding, so the padded area is white too.
        Text(
            text = "Session Type",
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = Color.White)
                .padding(top = 24.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // The bottom padding keeps 24dp of white under the value before the column's grey strip
        // begins.
        Text(
            text = sessionType,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = Color.White)
                .padding(top = 13.dp, bottom = 24.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
