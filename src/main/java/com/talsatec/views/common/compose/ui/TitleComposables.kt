/*
 * Heading and card building blocks for screens. Each one switches sizes on a seven-inch flag,
 * except the section title and the spacer, which stay fixed.
 */
package com.talsatec.views.common.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The big heading of the home screen; larger on seven-inch screens.
 */
@Composable
fun HomeTitleText(title: String, screenIsSevenInches: Boolean) {
    // 28sp on seven-inch screens and 22sp elsewhere, with the same padding on both.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = if (screenIsSevenInches) 28.sp else 22.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A section heading above a group of cards.
 */
@Composable
fun AddTitleText(title: String) {
    // Top padding of 16dp against bottom padding of 8dp keeps the heading closer to the cards
    // below it than to the content above.
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * A clickable card with an icon and a label; taller on seven-inch screens.
 */
@Composable
fun AddTitleCard(
    @DrawableRes iconID: Int,
    text: String,
    screenIsSevenInches: Boolean,
    onClick: () -> Unit,
) {
    // The icon is 56dp on seven-inch screens and 40dp elsewhere; the label font switches alongside
    // it.
    val iconSize = if (screenIsSevenInches) 56.dp else 40.dp
    // `clickable` comes after the outer padding, so taps and the ripple cover only the card's
    // bounds, not its 16dp and 6dp margins.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description marks the icon as decorative, so screen readers
            // announce only the label.
            Image(
                painter = painterResource(id = iconID),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
            )
            // The 16dp start padding separates the label from the icon.
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                fontSize = if (screenIsSevenInches) 20.sp else 16.sp,
            )
        }
    }
}

/**
 * A full-width band of the given height filled with the given colour; with a transparent colour it
 * is just a gap.
 */
@Composable
fun AddSpacer(height: Dp, color: Color) {
    // `background` comes after `height`, so the colour fills exactly the requested band.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}
