/*
 * Holds the header's text, colour and visibility flag.
 */
package com.talsatec.views.templateui.model

import androidx.compose.ui.graphics.Color

data class OrgBrandingText(
    val text: String = "",
    val textColor: Color = Color.Unspecified,
    val isVisible: Boolean = true,
) {
    /**
     * Whitespace-only text counts as unavailable even when visible.
     */
    fun isTextAvailable() = isVisible && text.isNotBlank()
}
