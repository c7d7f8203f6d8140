package com.talsatec.views.templateui.model

import androidx.compose.ui.graphics.Color

/**
 * Constructor is private, so instances come only through code inside this class or its generated
 * copy function.
 */
data class OrgBranding private constructor(
    val text: OrgBrandingText,
    val image: OrgBrandingImage,
    val layout: OrgBrandingLayout,
    val backgroundColor: Color
)
