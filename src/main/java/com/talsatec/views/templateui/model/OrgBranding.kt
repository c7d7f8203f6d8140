package com.talsatec.views.templateui.model

import androidx.compose.ui.graphics.Color

/**
 * The organisation's header shown above a form.
 */
data class OrgBranding(
    val text: OrgBrandingText,
    val image: OrgBrandingImage,
    val layout: OrgBrandingLayout,
    val backgroundColor: Color
)
