/*
 * Shared sizes, paddings, alpha and counts for the athlete picker's Compose screens, grouped by
 * the grid, card, begin-collection and list elements they style.
 */
package com.talsatec.kiosk_android.athletepicker.ui.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposeValues {

    // Athlete images sizes
    val ATHLETE_GRID_IMAGE_SIZE_LARGE = 180.dp
    val ATHLETE_GRID_IMAGE_SIZE_MEDIUM = 130.dp
    val ATHLETE_GRID_IMAGE_SIZE_SMALL = 75.dp

    // Text sizes
    val ATHLETE_GRID_TEXT_SIZE_LARGE = 20.sp
    /**
     * Text values use sp so they scale with the user's font size setting, while image and padding
     * sizes use dp.
     */
    val ATHLETE_GRID_TEXT_SIZE_DEFAULT = 16.sp

    // Default grid parameters
    const val TEXT_MAX_LINES = 1

    // Card related
    val ATHLETE_CARD_PADDING = 10.dp
    val ATHLETE_CARD_ELEVATION = 10.dp
    const val GRID_COUNT_LARGE = 4
    const val GRID_COUNT_MEDIUM = 5
    const val GRID_COUNT_SMALL = 9

    // Begin collection screen
    val BEGIN_COLLECTION_IMAGE_SIZE = 250.dp
    const val BEGIN_COLLECTION_IMAGE_CORNER_ROUNDING = 5 // %
    val BEGIN_COLLECTION_TEXT_FONT_SIZE = 18.sp
    val BEGIN_COLLECTION_TEXT_PADDING = 20.dp
    val BEGIN_COLLECTION_BUTTON_PADDING = 10.dp
    /**
     * Alpha is a fraction from 0 to 1, so 0.9 leaves the element 90% opaque.
     */
    const val BEGIN_COLLECTION_ALPHA = 0.9f

    // Athlete List screen
    val ATHLETE_ROW_IMAGE_SIZE = 100.dp
    val ATHLETE_ROW_TEXT_PADDING_START = 10.dp
    val ATHLETE_ROW_TEXT_FONT_SIZE = 22.sp
}
