/*
 * The app's Material colour palette, and the theme composable that applies it to Compose content.
 */
package com.talsatec.views.common.compose.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.talsatec.views.common.KitmanColors

/**
 * Only these colours are overridden; any colour not listed, such as `secondaryVariant` or
 * `onError`, keeps the `lightColors` default. Content on purple, teal and error backgrounds is
 * white, and content on white backgrounds and surfaces is dark.
 */
private val KitmanLightColors = lightColors(
    primary = KitmanColors.primary_purple,
    primaryVariant = KitmanColors.primary_purple_dark,
    secondary = KitmanColors.secondary_teal,
    background = Color.White,
    surface = Color.White,
    error = KitmanColors.error_red,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = KitmanColors.text_dark,
    onSurface = KitmanColors.text_dark
)

/**
 * The app's Material theme for Compose content: every screen and preview wraps its content in it.
 */
@Composable
fun KitmanTheme(content: @Composable () -> Unit) {
    // Only colours are set, so typography and shapes stay the Material defaults.
    MaterialTheme(
        colors = KitmanLightColors,
        content = content
    )
}
