package com.talsatec.views.common

import androidx.compose.ui.graphics.Color

/**
 * Colours shared by the Compose screens. The `_0d7` variant is the same grey at 0.7 alpha, used
 * behind the concussion sections.
 */
object KitmanColors {
    val primary_purple = Color(0xFF5B2C86)
    val primary_purple_dark = Color(0xFF3E1C5E)
    val secondary_teal = Color(0xFF00897B)
    val athlete_background_grey = Color(0xFFF2F3F5)
    /**
     * Derived from the grey above, so changing that grey also changes this variant.
     */
    val athlete_background_grey_0d7 = athlete_background_grey.copy(alpha = 0.7f)
    val text_dark = Color(0xFF1F2933)
    val error_red = Color(0xFFC62828)
}
